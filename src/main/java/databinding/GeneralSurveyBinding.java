/*
 * Holds the back button, the pull-to-refresh container, the shimmer list and the progress bar of
 * the surveys screen, found by id once in the constructor. Two fields are second names for views
 * already found, so the six fields hold four distinct views. Instances come from DataBindingUtil
 * inflation or from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/activity_general_survey.xml, the general surveys list: back, the pull-to-refresh list and the next-page progress. */
public class GeneralSurveyBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView back;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView surveyList;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvSurveys;
    @NonNull public final android.widget.ProgressBar progressBar;

    public GeneralSurveyBinding(@NonNull View root) {
        super(root);
        back = root.findViewById(R.id.back);
        swipe = root.findViewById(R.id.swipe);
        // This is the same SwipeRefreshLayout as swipe, so a refresh listener or refreshing flag
        // set through either name acts on the one view.
        swipeRefresh = swipe;
        surveyList = root.findViewById(R.id.surveyList);
        // This is the same ShimmerRecyclerView as surveyList, so an adapter set through rvSurveys
        // is the one surveyList shows.
        rvSurveys = surveyList;
        progressBar = root.findViewById(R.id.progressBar);
    }

    @NonNull
    public static GeneralSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_general_survey, parent, attachToParent);
    }

    @NonNull
    public static GeneralSurveyBinding bind(@NonNull View view) {
        return new GeneralSurveyBinding(view);
    }
}
