package app.intercept;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Transition that never animates: the target shows each resource as it is.
 */
public class PassFilter implements Transition {
   /**
    * One shared instance serves every caller; the filter has no state.
    */
   public static final PassFilter instance = new PassFilter();
   public static final TransitionFactory factory = new PassFilterFactory();

   /**
    * Returns false for every resource and target, so the target sets the resource itself.
    */
   @Override
   public boolean transition(Object item, Transition.ViewAdapter target) {
      return false;
   }

   public static TransitionFactory getFactory() {
      return factory;
   }

   public static class PassFilterFactory implements TransitionFactory {
      /**
       * Ignores the request and the flag and always hands back the shared instance.
       */
      @Override
      public Transition build(DataSource request, boolean flag) {
         return PassFilter.instance;
      }
   }
}
