package app.dorterex;

/**
 * HiltExhibitorBoothDialog casts its component to this to inject each ExhibitorBoothDialog
 * on its first attach.
 */
public interface ExhibitorBoothDialogInjector {
    void injectExhibitorBoothDialog(ExhibitorBoothDialog exhibitorBoothDialog);
}
