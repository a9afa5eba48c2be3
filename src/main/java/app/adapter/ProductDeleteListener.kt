package app.adapter

import filter.FilterFragment

/** The delete-product sheet was answered: a confirmed delete goes to the product list's listener. */
class ProductDeleteListener(private val adapter: ProductAndServiceAdapter, private val position: Int) : FilterFragment {
    override fun onDeleteConfirmed(confirmed: Boolean) {
        adapter.listener?.onSelectionChanged(confirmed, position)
    }
}
