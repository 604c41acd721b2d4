/*
 * Gives Glide a transition that does nothing, both as a shared instance and through a factory that
 * always returns it, so images appear without a fade or other animation.
 */
package app.intercept;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Transition that never animates: the target shows each resource as it is.
 */
public class NoTransition implements Transition {
   /**
    * One shared instance serves every caller; the transition has no state.
    */
   public static final NoTransition instance = new NoTransition();
   /**
    * Built once and returned by getFactory; it holds no state of its own.
    */
   public static final TransitionFactory factory = new NoAnimationFactory();

   /**
    * Returns false for every resource and target, so the target sets the resource itself.
    */
   @Override
   public boolean transition(Object item, Transition.ViewAdapter target) {
      return false;
   }

   /**
    * Every call returns the same factory object.
    */
   public static TransitionFactory getFactory() {
      return factory;
   }

   public static class NoAnimationFactory implements TransitionFactory {
      /**
       * Ignores the dataSource and the flag and always hands back the shared instance.
       */
      @Override
      public Transition build(DataSource dataSource, boolean isFirstResource) {
         return NoTransition.instance;
      }
   }
}
