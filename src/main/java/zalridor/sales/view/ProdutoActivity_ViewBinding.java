/*
 * ButterKnife binding for ProdutoActivity. The constructors look up each @BindView id in the given
 * view tree, the window's decor view by default, and assign the fields; unbind clears them.
 * findRequiredViewAsType fails with the field name in its message when an id is missing or has a
 * different view type.
 */
package zalridor.sales.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import zalridor.sales.R;

public class ProdutoActivity_ViewBinding implements Unbinder {
  private ProdutoActivity target;

  @UiThread
  public ProdutoActivity_ViewBinding(ProdutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdutoActivity_ViewBinding(ProdutoActivity target, View source) {
    this.target = target;

    target.produtoToolbar = Utils.findRequiredViewAsType(source, R.id.produtoToolbar, "field 'produtoToolbar'", Toolbar.class);
    target.listaProdutosRV = Utils.findRequiredViewAsType(source, R.id.listaProdutosRV, "field 'listaProdutosRV'", RecyclerView.class);
    target.barraPesquisaProdutos = Utils.findRequiredViewAsType(source, R.id.barraPesquisaProdutos, "field 'barraPesquisaProdutos'", MaterialSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdutoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.produtoToolbar = null;
    target.listaProdutosRV = null;
    target.barraPesquisaProdutos = null;
  }
}
