/*
 * Lets Dagger's runtime handle ProductFlavorModule, passing its class with empty injects, static
 * injections and includes to ModuleAdapter; newModule returns a new module on each call.
 */
package at.mobility;

import dagger.internal.ModuleAdapter;

public final class ProductFlavorModule$$ModuleAdapter extends ModuleAdapter<ProductFlavorModule> {
  /**
   * ProductFlavorModule declares no injects, static injections, includes or provides methods.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProductFlavorModule$$ModuleAdapter() {
    // These flags mirror library = true and complete = false on ProductFlavorModule.
    super(ProductFlavorModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public ProductFlavorModule newModule() {
    return new ProductFlavorModule();
  }
}
