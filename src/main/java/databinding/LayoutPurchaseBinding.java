/*
 * Binds the purchase sheet's LinearLayout root and looks up its review button, its free and pro
 * panels and its product list by id. PremiumViews uses the two panels, and the root for the
 * bottom-sheet behaviour. PurchaseManager sets the list's adapter and the button's click listener.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.qualedex.temperature.today.R;

/** View binding of layout_purchase.xml. */
public final class LayoutPurchaseBinding {
    private final LinearLayout rootView;
    public final Button btReviewPurchase;
    public final LinearLayout llFree;
    public final LinearLayout llPro;
    public final RecyclerView rvPurchaseList;

    private LayoutPurchaseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btReviewPurchase = rootView.findViewById(R.id.bt_review_purchase);
        this.llFree = rootView.findViewById(R.id.ll_free);
        this.llPro = rootView.findViewById(R.id.ll_pro);
        this.rvPurchaseList = rootView.findViewById(R.id.rv_purchase_list);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutPurchaseBinding bind(View rootView) {
        return new LayoutPurchaseBinding((LinearLayout) rootView);
    }
}
