/*
 * Performs the ButterKnife binding for ProdutoHolder. The constructor finds the name and price
 * views under the row view by id, casting each to TextView and failing if one is absent. unbind
 * clears both fields.
 */
package zalridor.sales.presenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class ProdutoHolder_ViewBinding implements Unbinder {
  private ProdutoHolder target;

  @UiThread
  public ProdutoHolder_ViewBinding(ProdutoHolder target, View source) {
    this.target = target;

    target.nomeProdutoTV = Utils.findRequiredViewAsType(source, R.id.nomeProdutoTV, "field 'nomeProdutoTV'", TextView.class);
    target.precoProdutoTV = Utils.findRequiredViewAsType(source, R.id.precoProdutoTV, "field 'precoProdutoTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdutoHolder target = this.target;
    // Guards against a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomeProdutoTV = null;
    target.precoProdutoTV = null;
  }
}
