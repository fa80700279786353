/*
 * Lists products with their price and lets the user add any of them to the order kept in the
 * shared Session under the KEY_PEDIDO key. Tapping a row's button reads that order to prefill the
 * dialog. The quantity and sale price come from an existing item with the same product id, or else
 * default to "1" and the product's list price. Confirming reads the session order again and parses
 * both fields. It then drops the first item with that product id and adds a new ItemPedido, so
 * editing a product replaces its item instead of duplicating it. A parse failure shows an error
 * dialog and leaves the order untouched.
 */
package zalridor.sales.presenter.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import zalridor.sales.R;
import zalridor.sales.model.aplicacao.Notificacao;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.object.ItemPedido;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.model.object.Produto;
import zalridor.sales.presenter.holder.AdicionarProdutoHolder;

import projetos.goulart.goulartsession.Session;

/**
 * Keeps an Activity rather than a plain Context because the click handler inflates the dialog
 * layout with activity.getLayoutInflater() and builds both AlertDialog and MaterialDialog on it.
 */
public class AdicionarProdutoAdapter extends RecyclerView.Adapter<AdicionarProdutoHolder> {

    /**
     * Stored as given and may be null, in which case getItemCount reports zero rows.
     */
    private List<Produto> produtos;
    private Activity activity;

    public AdicionarProdutoAdapter(Activity activity, List<Produto> produtos) {
        this.activity = activity;
        this.produtos = produtos;
    }

    @NonNull
    @Override
    public AdicionarProdutoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_escolher_produto, parent, false);
        return new AdicionarProdutoHolder(itemView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull AdicionarProdutoHolder holder, int position) {
        Produto produto = produtos.get(position);
        Locale ptBr = new Locale("pt","BR");
        // The pt-BR currency format turns a value such as 12.5 into roughly "R$ 12,50", with a
        // comma decimal separator.
        String precoFormatado = NumberFormat.getCurrencyInstance(ptBr).format((produto.getValor()));

        holder.nomeProdutoAddProdTV.setText(produto.getNome());
        holder.precoProdutoAddProdTV.setText(precoFormatado);

        // The listener is replaced on every bind, so a recycled holder always acts on the product
        // now at its position, which the listener captures.
        holder.adicionarProdutoBTN.setOnClickListener( 
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This first read only feeds the prefilled values; if no order is in the
                        // session the defaults stay and the dialog still opens.
                        Pedido pedidoSessao = (Pedido)Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());
                        String quantidadeInicial = "1";
                        // Float.toString writes a dot decimal such as "12.5", which
                        // Float.parseFloat accepts on confirm; the comma-formatted currency text
                        // shown in the row would not parse.
                        String valorVendaProdutoInicial = Float.toString(produto.getValor());

                        if (pedidoSessao != null) {
                            for (ItemPedido itemSemRepeticao : pedidoSessao.getItens()) {
                                // Stops at the first item whose product id matches, so its
                                // quantity and sale price become the starting values for editing.
                                if (itemSemRepeticao.getProduto().getId() == produto.getId()) {
                                    quantidadeInicial = Integer.toString(itemSemRepeticao.getQuantidade());
                                    valorVendaProdutoInicial = Float.toString(itemSemRepeticao.getValorVenda());
                                    break;
                                }
                            }
                        }

                        // No root is passed because the view has no parent until the AlertDialog
                        // attaches it through setView.
                        View alertAdicionarItemView = activity.getLayoutInflater().inflate(R.layout.layout_alert_add_produto, null);

                        TextView nomeProdutoAlertTV = alertAdicionarItemView.findViewById(R.id.nomeProdutoAlertAdd);
                        nomeProdutoAlertTV.setText(produto.getNome());

                        MaterialEditText quantidadeProdutoMET = alertAdicionarItemView.findViewById(R.id.quantidadeProdutoMET);
                        quantidadeProdutoMET.setText(quantidadeInicial);

                        MaterialEditText valorVendaProdutoMET = alertAdicionarItemView.findViewById(R.id.valorVendaMET);
                        valorVendaProdutoMET.setText(valorVendaProdutoInicial);

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                        alertDialog.setView(alertAdicionarItemView);
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("Adicionar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The order is read again at confirm time instead of
                                        // reusing pedidoSessao, so the item goes into whatever
                                        // order is in the session when "Adicionar" is pressed.
                                        Pedido pedido = (Pedido)Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());
                                        if (pedido != null) {
                                            // This returns without a message. Empty or non-numeric
                                            // text fails the parsing below, which shows one.
                                            if (quantidadeProdutoMET.getText() == null || valorVendaProdutoMET.getText() == null)
                                                return;

                                            ItemPedido itemPedido = new ItemPedido();
                                            itemPedido.setProduto(produto);
                                            try {
                                                // Each parse can throw NumberFormatException. That
                                                // happens when quantity or price is empty or not a
                                                // number, for example "" or "abc". In that case the
                                                // half-filled itemPedido is discarded before it
                                                // reaches the order.
                                                itemPedido.setQuantidade(Integer.parseInt(quantidadeProdutoMET.getText().toString()));
                                                itemPedido.setValorVenda(Float.parseFloat(valorVendaProdutoMET.getText().toString()));
                                                // Partial value is quantity times sale price, e.g.
                                                // quantity "3" and price "2.5" give 7.5.
                                                itemPedido.setValorParcial(Integer.parseInt(quantidadeProdutoMET.getText().toString()) *
                                                        Float.parseFloat(valorVendaProdutoMET.getText().toString()));
                                            } catch (NumberFormatException e) {
                                                new MaterialDialog.Builder(activity)
                                                        .icon(Objects.requireNonNull(activity.getDrawable(R.drawable.icone_erro)))
                                                        .title("Item")
                                                        .content("Informe a quantidade e o valor de venda.")
                                                        .positiveText("Ok")
                                                        .show();
                                                return;
                                            }

                                            // Caso o item já estiver na lista de itens, deve-se substituí-lo pelo novo (altere quantidade e/ou preço)
                                            for (ItemPedido item : pedido.getItens()) {
                                                // The break right after remove ends the for-each
                                                // before its iterator advances again, which keeps
                                                // the list modification from raising
                                                // ConcurrentModificationException.
                                                if (item.getProduto().getId() == itemPedido.getProduto().getId()) {
                                                    pedido.getItens().remove(item);
                                                    break;
                                                }
                                            }

                                            // Runs only after the parsing succeeded and any
                                            // earlier item for the same product was removed.
                                            pedido.addItem(itemPedido);
                                            Notificacao.tapadoo(activity, "Sucesso", "Item adicionado", R.color.verde400);
                                        } else {
                                            new MaterialDialog.Builder(activity)
                                                    .icon(Objects.requireNonNull(activity.getDrawable(R.drawable.icone_erro)))
                                                    .title("Erro")
                                                    .content(String.format("Erro inesperado ao adicionar um item. Recomece o cadastro do pedido."))
                                                    .positiveText("Ok")
                                                    .show();
                                        }
                                    }
                                });

                        // The empty handler only dismisses the dialog; the session order is not
                        // changed on cancel.
                        alertDialog.setNegativeButton(
                                "Cancelar",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {}
                                });

                        alertDialog.setCancelable(false);
                        alertDialog.create().show();
                    }
                });
    }

    @Override
    public int getItemCount() { return produtos != null ? produtos.size() : 0;}
}
