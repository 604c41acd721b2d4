package app.cache.key;

import i4.k_2;

import java.security.MessageDigest;

import n3.f_2;

public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(Object object) {
        // The digest input is this object's toString(), so equal strings give equal key bytes.
        this.object = k_2.d(object);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Only the string form reaches the digest; two objects with the same toString() but
        // unequal equals() hash alike here.
        messageDigest.update(object.toString().getBytes(f_2.a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Equality and hashCode both delegate to the wrapped object, keeping them consistent.
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
