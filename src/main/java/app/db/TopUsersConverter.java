package app.db;

import com.torritra.models.weldetec.TopUsersItem;

import java.util.List;

/**
 * Type converter for the topUsers column of exhibitorAnalyticsActiveUser: the list as JSON text.
 */
public final class TopUsersConverter {
    private TopUsersConverter() {
    }

    public static String toJson(List<TopUsersItem> topUsers) {
        return JsonHelper.toJson(topUsers);
    }
}
