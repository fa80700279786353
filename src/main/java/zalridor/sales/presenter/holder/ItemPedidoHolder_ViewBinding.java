/*
 * Assigns the four TextViews and the remove Button of an ItemPedidoHolder from its row view and
 * nulls them again in unbind. Each lookup needs a view with that id and type; a missing or
 * mistyped view throws here, with the quoted field description in the message. unbind may run only
 * once per binding.
 */
package zalridor.sales.presenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class ItemPedidoHolder_ViewBinding implements Unbinder {
  private ItemPedidoHolder target;

  @UiThread
  public ItemPedidoHolder_ViewBinding(ItemPedidoHolder target, View source) {
    this.target = target;

    // The name lookup uses nomeProdutoAddProdTV, so the item row layout must hold a TextView with
    // that id or binding fails at this line.
    target.nomeProdutoAddProdTV = Utils.findRequiredViewAsType(source, R.id.nomeProdutoAddProdTV, "field 'nomeProdutoAddProdTV'", TextView.class);
    target.valorParcialTV = Utils.findRequiredViewAsType(source, R.id.valorParcialTV, "field 'valorParcialTV'", TextView.class);
    target.quantidadeProdutoTV = Utils.findRequiredViewAsType(source, R.id.quantidadeProdutoTV, "field 'quantidadeProdutoTV'", TextView.class);
    target.precoUnitarioTV = Utils.findRequiredViewAsType(source, R.id.precoUnitarioTV, "field 'precoUnitarioTV'", TextView.class);
    target.removerItemBTN = Utils.findRequiredViewAsType(source, R.id.removerItemBTN, "field 'removerItemBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPedidoHolder target = this.target;
    // The null target left by an earlier unbind makes this call throw instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomeProdutoAddProdTV = null;
    target.valorParcialTV = null;
    target.quantidadeProdutoTV = null;
    target.precoUnitarioTV = null;
    target.removerItemBTN = null;
  }
}
