/*
 * Fills the four card fields of a FragmentMenuPrincipal from an inflated view and clears them
 * again. The constructor looks up each card by id as a CardView; if the view is missing or has
 * another type, it throws an exception whose message names the field. unbind nulls the fields and
 * the stored target, so a second call throws.
 */
package zalridor.sales.presenter.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class FragmentMenuPrincipal_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings are already cleared.
   */
  private FragmentMenuPrincipal target;

  @UiThread
  public FragmentMenuPrincipal_ViewBinding(FragmentMenuPrincipal target, View source) {
    this.target = target;

    target.pedidosCV = Utils.findRequiredViewAsType(source, R.id.pedidosCV, "field 'pedidosCV'", CardView.class);
    target.produtosCV = Utils.findRequiredViewAsType(source, R.id.produtosCV, "field 'produtosCV'", CardView.class);
    target.clientesCV = Utils.findRequiredViewAsType(source, R.id.clientesCV, "field 'clientesCV'", CardView.class);
    target.sincronizarAppCV = Utils.findRequiredViewAsType(source, R.id.sincronizarAppCV, "field 'sincronizarAppCV'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMenuPrincipal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind stops at the null
    // check above.
    this.target = null;

    target.pedidosCV = null;
    target.produtosCV = null;
    target.clientesCV = null;
    target.sincronizarAppCV = null;
  }
}
