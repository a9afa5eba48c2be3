package weldetec;

/**
 * Injection entry point that takes an ExhibitorBannerImagesFragment; its base fragment calls it
 * once, on first attach.
 */
public interface FragmentInjector {
    void injectFragment(ExhibitorBannerImagesFragment exhibitorBannerImagesFragment);
}
