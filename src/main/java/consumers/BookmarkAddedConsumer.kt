package consumers

import app.dorterex.ExhibitorBoothDialog
import app.dorterex.FragmentErrorConsumer
import io.reactivex.functions.Consumer

/** Told when adding a booth bookmark failed: the booth dialog's action button comes back and a toast says so. */
class BookmarkAddedConsumer(private val dialog: ExhibitorBoothDialog) : Consumer<Boolean> {
    override fun accept(failed: Boolean) {
        FragmentErrorConsumer(dialog, 1).accept(failed)
    }
}
