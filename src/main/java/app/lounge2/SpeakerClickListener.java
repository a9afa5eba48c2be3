/*
 * Handles taps on a speaker row of AttendeeAdapter. Mode 0 hands the speaker's id, as a string, to
 * the adapter's onSpeakerClick callback. Any other mode opens the speaker's profile through the
 * adapter's profileOpener, using the adapter's context.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.profile.SpeakerItem;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SpeakerClickListener implements View.OnClickListener {
    public final int mode;
    public final SpeakerItem speaker;
    public final AttendeeAdapter owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
        AttendeeAdapter owner = this.owner;
        SpeakerItem speaker = this.speaker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        Function1<? super String, Unit> onSpeakerClick = owner.onSpeakerClick;

        // A null speaker or null speaker id reaches the callback as null, not as the text "null".
        String id = null;
        if (speaker != null && speaker.getSpeakerId() != null) {
            id = speaker.getSpeakerId().toString();
        }

        onSpeakerClick.invoke(id);
        return;
            }
            default: {
        AttendeeAdapter owner = this.owner;
        SpeakerItem speaker = this.speaker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // The middle argument is always null in this call; only the speaker object identifies
        // whose profile opens.
        owner.profileOpener.openProfile(owner.context, null, speaker);
        return;
            }
        }
    }

    public SpeakerClickListener(AttendeeAdapter owner, SpeakerItem speaker, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.speaker = speaker;
    }
}
