/*
 * Shows BillingManager.products as single-choice rows, each labelled with its title and price, and
 * checks the row whose position equals BillingManager.selectedProductIndex. A tap stores that
 * row's position as the selection, redraws all rows so only it stays checked, and passes the click
 * on to PurchaseClickListener kind 0. setLock redraws every row as enabled or disabled.
 */
package billing

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.BillingManager
import app.ads.PurchaseClickListener

/**
 * The products of the purchase sheet with their prices; tapping one buys it. While locked (the
 * user already owns a purchase) the rows cannot be tapped.
 */
class PurchaseListAdapter(val activity: Activity) : RecyclerView.Adapter<PurchaseListAdapter.ProductHolder>() {
    private var lock = false

    class ProductHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    fun setLock(lock: Boolean) {
        this.lock = lock
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun getItemCount() = BillingManager.products.size

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = BillingManager.products[position]
        // A one-time product shows its offer price; otherwise the price comes from the first
        // pricing phase of the first subscription offer.
        val price = product.oneTimePurchaseOfferDetails?.formattedPrice
            ?: product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        holder.row.text = product.title + "  " + price
        holder.row.isChecked = position == BillingManager.selectedProductIndex
        holder.row.isEnabled = !lock
        holder.row.setOnClickListener { row ->
            BillingManager.selectedProductIndex = holder.bindingAdapterPosition
            notifyDataSetChanged()
            PurchaseClickListener(activity, 0).onClick(row)
        }
    }
}
