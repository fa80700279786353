/*
 * Binds the five EditText fields of CadastrarClienteActivity to views found by id, and clears them
 * on unbind. The one-argument constructor uses the activity window's decor view as the search
 * root, so the content view must be set first; the two-argument form accepts any root view. Each
 * lookup fails when its id is missing or names a view of another type.
 */
package zalridor.sales.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class CadastrarClienteActivity_ViewBinding implements Unbinder {
  private CadastrarClienteActivity target;

  @UiThread
  public CadastrarClienteActivity_ViewBinding(CadastrarClienteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CadastrarClienteActivity_ViewBinding(CadastrarClienteActivity target, View source) {
    this.target = target;

    target.nomeCliente = Utils.findRequiredViewAsType(source, R.id.cadNomeCliente, "field 'nomeCliente'", EditText.class);
    target.telefone = Utils.findRequiredViewAsType(source, R.id.cadTelefone, "field 'telefone'", EditText.class);
    target.cpf = Utils.findRequiredViewAsType(source, R.id.cadCpf, "field 'cpf'", EditText.class);
    target.cnpj = Utils.findRequiredViewAsType(source, R.id.cadCnpj, "field 'cnpj'", EditText.class);
    target.endereco = Utils.findRequiredViewAsType(source, R.id.cadEndereco, "field 'endereco'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CadastrarClienteActivity target = this.target;
    // unbind is single-use: after the first call target is null and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomeCliente = null;
    target.telefone = null;
    target.cpf = null;
    target.cnpj = null;
    target.endereco = null;
  }
}
