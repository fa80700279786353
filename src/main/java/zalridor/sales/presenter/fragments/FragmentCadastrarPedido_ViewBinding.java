/*
 * Connects FragmentCadastrarPedido's nine view fields to views in the inflated layout by id and
 * clears them on unbind. The constructor looks up each id under the given root view and casts the
 * result to the field's declared type. The fragment's onClick switches on these same ids, and its
 * listeners and scroll handling depend on all nine fields being set. After unbind, those fields
 * are null again, so any later access to them in the fragment would fail. The binder keeps a
 * reference to its fragment only until unbind.
 */
package zalridor.sales.presenter.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.rengwuxian.materialedittext.MaterialEditText;

import zalridor.sales.R;

public class FragmentCadastrarPedido_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which marks the bindings as cleared.
   */
  private FragmentCadastrarPedido target;

  @UiThread
  public FragmentCadastrarPedido_ViewBinding(FragmentCadastrarPedido target, View source) {
    this.target = target;

    // If any id is missing from the layout or has another view type, the lookup fails here, before
    // the fragment attaches listeners.
    target.valorTotalCompraTV = Utils.findRequiredViewAsType(source, R.id.valorTotalCompraTV, "field 'valorTotalCompraTV'", TextView.class);
    target.observacoesET = Utils.findRequiredViewAsType(source, R.id.observacoesET, "field 'observacoesET'", MaterialEditText.class);
    target.addProdutoFAB = Utils.findRequiredViewAsType(source, R.id.addProdutoFAB, "field 'addProdutoFAB'", FloatingActionButton.class);
    target.nomeClienteCadPedidoTV = Utils.findRequiredViewAsType(source, R.id.nomeClienteCadPedidoTV, "field 'nomeClienteCadPedidoTV'", TextView.class);
    target.addClienteFAB = Utils.findRequiredViewAsType(source, R.id.addClienteFAB, "field 'addClienteFAB'", FloatingActionButton.class);
    target.salvarPedidoFAB = Utils.findRequiredViewAsType(source, R.id.salvarPedidoFAB, "field 'salvarPedidoFAB'", FloatingActionButton.class);
    target.itensProdutoCadPedidoRV = Utils.findRequiredViewAsType(source, R.id.itensProdutoCadPedidoRV, "field 'itensProdutoCadPedidoRV'", RecyclerView.class);
    target.menuProdutosFAM = Utils.findRequiredViewAsType(source, R.id.menuProdutosFAM, "field 'menuProdutosFAM'", FloatingActionMenu.class);
    target.conteudoCadastroPedidoSV = Utils.findRequiredViewAsType(source, R.id.conteudoCadastroPedidoSV, "field 'conteudoCadastroPedidoSV'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCadastrarPedido target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so code running
    // after unbind has no stale views to reach.
    target.valorTotalCompraTV = null;
    target.observacoesET = null;
    target.addProdutoFAB = null;
    target.nomeClienteCadPedidoTV = null;
    target.addClienteFAB = null;
    target.salvarPedidoFAB = null;
    target.itensProdutoCadPedidoRV = null;
    target.menuProdutosFAM = null;
    target.conteudoCadastroPedidoSV = null;
  }
}
