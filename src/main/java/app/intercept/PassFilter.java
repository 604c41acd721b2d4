package app.intercept;

import n3.FilterRequest;

/**
 * Filter that never matches.
 */
public class PassFilter implements Filter {
   /**
    * One shared instance serves every caller; the filter has no state.
    */
   public static final PassFilter instance = new PassFilter();
   public static final FilterFactory factory = new PassFilterFactory();

   /**
    * Rejects every item for every target, so applying this filter never selects anything.
    */
   @Override
   public boolean matches(Object item, Filter.FilterTarget target) {
      return false;
   }

   public static FilterFactory getFactory() {
      return factory;
   }

   public static class PassFilterFactory implements FilterFactory {
      /**
       * Ignores the request and the flag and always hands back the shared instance.
       */
      @Override
      public Filter create(FilterRequest request, boolean flag) {
         return PassFilter.instance;
      }
   }
}
