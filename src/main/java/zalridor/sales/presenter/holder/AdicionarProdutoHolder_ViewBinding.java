/*
 * Sets the name, price and button fields of an AdicionarProdutoHolder from its row view and clears
 * them on unbind. Each field needs a view of the stated type at its id; otherwise the lookup
 * throws, with the field description in the message. unbind nulls the holder reference before the
 * fields, so a repeat call fails the null check with IllegalStateException.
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

public class AdicionarProdutoHolder_ViewBinding implements Unbinder {
  private AdicionarProdutoHolder target;

  @UiThread
  public AdicionarProdutoHolder_ViewBinding(AdicionarProdutoHolder target, View source) {
    this.target = target;

    target.nomeProdutoAddProdTV = Utils.findRequiredViewAsType(source, R.id.nomeProdutoAddProdTV, "field 'nomeProdutoAddProdTV'", TextView.class);
    target.precoProdutoAddProdTV = Utils.findRequiredViewAsType(source, R.id.precoProdutoAddProdTV, "field 'precoProdutoAddProdTV'", TextView.class);
    target.adicionarProdutoBTN = Utils.findRequiredViewAsType(source, R.id.adicionarProdutoBTN, "field 'adicionarProdutoBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdicionarProdutoHolder target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomeProdutoAddProdTV = null;
    target.precoProdutoAddProdTV = null;
    target.adicionarProdutoBTN = null;
  }
}
