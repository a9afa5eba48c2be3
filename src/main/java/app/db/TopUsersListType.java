package app.db;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.weldetec.TopUsersItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The generic type of the topUsers column, List of TopUsersItem, for reading its JSON back.
 */
public final class TopUsersListType extends TypeToken<List<TopUsersItem>> {
    public final Type type = getType();
}
