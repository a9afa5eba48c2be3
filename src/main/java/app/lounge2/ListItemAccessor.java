/*
 * Returns the list element at the holder's current binding position; a null list fails the Kotlin
 * non-null check first.
 */
package app.lounge2;

import java.util.List;

public final class ListItemAccessor {
        public static Object getListItemAt(List<?> list, ProductFilesAdapter.ProductFileViewHolder holder) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            Object item = list.get(holder.getBindingAdapterPosition());
            return item;
        }
    }
