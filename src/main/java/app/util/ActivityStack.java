/*
 * Keeps one shared stack of activities: callers push an activity when it starts and remove it when
 * it ends, and the stack can give its top entry, say whether an activity of a given class is open,
 * or finish every entry at once.
 */
package app.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity操作
 */
public class ActivityStack {

    public static ActivityStack instance;
    public Stack stack = new Stack();

    public static ActivityStack getInstance() {
        if(instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    /**
     * push activity
     * */
    public void push( Activity activity ) {
        stack.add( activity );
    }

    /**
     * finish all activities
     * */
    public void finishAll() {
        for (Object o : stack) {
            Activity activity = (Activity) o;
            if (activity != null) {
                activity.finish();
            }
        }

        // Entries are cleared only after the loop, since removing them while iterating would
        // change the stack under the iterator.
        stack.removeAllElements();
    }

    /*
    * get stack top activity
    * */
    public Activity peekTop() {
        if( stack.empty() ) {
            return null;
        } else {
            return (Activity) stack.peek();
        }
    }

    public boolean hasActivity(Class clazz) {
        if (clazz == null) {
            return false;
        }
        Iterator iterator = stack.iterator();
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            // Exact class match: an instance of a subclass of clazz does not count.
            if (clazz.equals(activity.getClass())) {
                return true;
            }
        }
        return false;
    }

    /*
    * remove activity
    * */
    public void remove(Activity activity) {
        this.stack.remove(activity);
    }

}
