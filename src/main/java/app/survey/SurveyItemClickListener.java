/*
 * Forwards a tap on a survey row to the adapter's item-click callback, handing over the item and
 * holder captured when the listener was built. The position is not stored; it is read from the
 * holder at click time, so it reflects where the row sits in the adapter when the tap happens
 * rather than when it was bound.
 */
package app.survey;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.survey.GeneralSurveyListItem;

/**
 * Click listener for a survey row. Every kind hands the survey item and the
 * holder's position to the adapter's callback.
 */
public final class SurveyItemClickListener implements View.OnClickListener {
    /**
     * Adapter whose getOnItemClick() callback receives the click; the callback is looked up on
     * every click, so one replaced after binding is still the one called.
     */
    public final SurveyListAdapter owner;
    public final GeneralSurveyListItem surveyItem;
    public final SurveyListAdapter.SurveyHolder holder;
    public final int kind;

    public SurveyItemClickListener(SurveyListAdapter owner, GeneralSurveyListItem surveyItem, SurveyListAdapter.SurveyHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.surveyItem = surveyItem;
        this.holder = holder;
    }
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                SurveyListAdapter owner = this.owner;
                GeneralSurveyListItem surveyItem = this.surveyItem;
                RecyclerView.ViewHolder holder = this.holder;

                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no
                // current adapter position, for example while it is being removed; that value is
                // passed to the callback unchanged.
                owner.getOnItemClick().invoke(surveyItem, holder.getAdapterPosition());
                return;
            }
            case 1: {
                SurveyListAdapter owner_ = this.owner;
                GeneralSurveyListItem surveyItem_ = this.surveyItem;
                RecyclerView.ViewHolder holder_ = this.holder;

                owner_.getOnItemClick().invoke(surveyItem_, holder_.getAdapterPosition());
                return;
            }
            default: {
                SurveyListAdapter owner__ = this.owner;
                GeneralSurveyListItem surveyItem__ = this.surveyItem;
                RecyclerView.ViewHolder holder__ = this.holder;

                owner__.getOnItemClick().invoke(surveyItem__, holder__.getAdapterPosition());
                return;
            }
        }
    }
}
