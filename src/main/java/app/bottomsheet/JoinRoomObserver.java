/*
 * Handles the server's answer to a room join check and opens the video call screen when joining is
 * allowed. With no entered code it starts VideoCallActivity straight away. With a code it starts
 * the activity only when the reply also holds a non-empty room code, and it forwards that code. A
 * failed reply shows the error and closes the sheet. In every case the progress button stops
 * loading at the end.
 */
package app.bottomsheet;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.customview.ProgressButton;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.joinroom.JoinRoomValidationResponse;
import com.torritra.models.roomresponse.RoomsItem;
import com.torritra.ui.activity.videocall.VideoCallActivity;
import app.ui.CommonUtils2;
import app.observers.ErrorTextKt;

/**
 * Holds the entered code, the target room id and the button that shows progress while the request
 * runs.
 */
public final class JoinRoomObserver implements Observer {
    public final String code;
    public final RoomJoinBottomSheet bottomSheet;
    public final String roomId;
    public final ProgressButton progressButton;

    public JoinRoomObserver(String code, RoomJoinBottomSheet roomJoinBottomSheet, String roomId, ProgressButton progressButton) {
        this.code = code;
        this.bottomSheet = roomJoinBottomSheet;
        this.roomId = roomId;
        this.progressButton = progressButton;
    }

    @Override
    public final void onChanged(Object obj) {
        String code = this.code;
        RoomJoinBottomSheet roomJoinBottomSheet = this.bottomSheet;
        String roomId = this.roomId;
        ProgressButton progressButton = this.progressButton;
        CommonResponse commonResponse = (CommonResponse) obj;
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(roomJoinBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        Intrinsics.checkNotNullParameter(progressButton, "$progressButton");
        // A null error is the success path. The success data must then be a
        // JoinRoomValidationResponse; if it is missing, the check below throws before any screen
        // starts.
        com.torritra.models.error.Error error = commonResponse.getError();
        JoinRoomValidationResponse validationResponse = null;
        if (error == null) {
            Success success = commonResponse.getSuccess();
            if (success != null) {
                validationResponse = (JoinRoomValidationResponse) success.getData();
            }
            Intrinsics.checkNotNull(validationResponse);
            if (code.length() > 0) {
                // A code was entered: only join when the server returned a room code
                String roomCode = validationResponse.getCode();
                // If the reply has no code, nothing is launched and the sheet stays open; only the
                // button stops loading.
                if (roomCode != null && roomCode.length() != 0) {
                    Intent intent = new Intent(roomJoinBottomSheet.requireContext(), VideoCallActivity.class);
                    // The activity is started with FLAG_ACTIVITY_NEW_TASK, using the sheet's
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("camefrom", "ROOMS");
                    intent.putExtra("ROOM_ID", roomId);
                    intent.putExtra("ROOM_CODE", validationResponse.getCode());
                    // The sheet's room must be set; otherwise checkNotNull throws and the call
                    // screen never opens.
                    RoomsItem roomsItem = roomJoinBottomSheet.getRoom();
                    Intrinsics.checkNotNull(roomsItem);
                    intent.putExtra("ROOM_DATA", roomsItem);
                    roomJoinBottomSheet.startActivity(intent);
                    roomJoinBottomSheet.dismiss();
                }
            } else {
                // Without an entered code the intent carries no ROOM_CODE extra.
                Intent intent = new Intent(roomJoinBottomSheet.requireContext(), VideoCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ROOM_ID", roomId);
                intent.putExtra("camefrom", "ROOMS");
                RoomsItem roomsItem = roomJoinBottomSheet.getRoom();
                Intrinsics.checkNotNull(roomsItem);
                intent.putExtra("ROOM_DATA", roomsItem);
                roomJoinBottomSheet.startActivity(intent);
                roomJoinBottomSheet.dismiss();
            }
        } else {
            String message = ErrorTextKt.getErrorMessage(commonResponse);
            CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
            FragmentActivity requireActivity = roomJoinBottomSheet.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            commonUtils.showErrorMessage(requireActivity, null, message, true);
            roomJoinBottomSheet.dismiss();
        }
        // Runs after every branch, including the case with no returned code, where nothing else
        // happens.
        roomJoinBottomSheet.setButtonLoading(progressButton, false);
    }
}
