/*
 * Shows the items of an order: product name, quantity, unit sale price and partial value, with
 * prices formatted as Brazilian real. Each row has a remove button that reads the session order
 * under KEY_PEDIDO when tapped and asks for confirmation. After confirmation, the item is taken
 * out of this adapter's list, which is then refreshed. It is also removed from the session order
 * via removerItem, and ITEM_REMOVIDO is broadcast through EventBusNotificao. If no order is in the
 * session, an error dialog is shown and nothing is removed.
 */
package zalridor.sales.presenter.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import zalridor.sales.R;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.eventbus.EventBusNotificao;
import zalridor.sales.model.object.ItemPedido;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.presenter.holder.ItemPedidoHolder;

import projetos.goulart.goulartsession.Session;

public class ItensPedidoAdapter extends RecyclerView.Adapter<ItemPedidoHolder> {
    /**
     * Stored as given; removals on confirm change this list directly.
     */
    private List<ItemPedido> itens;
    private Activity activity;

    public ItensPedidoAdapter(Activity activity, List<ItemPedido> itens) {
        this.activity = activity;
        this.itens = itens;
    }

    @NonNull
    @Override
    public ItemPedidoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_pedido, parent, false);
        return new ItemPedidoHolder(itemView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ItemPedidoHolder holder, int position) {
        ItemPedido itemPedido = itens.get(position);
        holder.nomeProdutoAddProdTV.setText(itemPedido.getProduto().getNome());

        Locale ptBr = new Locale("pt","BR");
        String valorParcialFormatado = NumberFormat.getCurrencyInstance(ptBr).format((itemPedido.getValorParcial()));
        holder.valorParcialTV.setText(valorParcialFormatado);

        // Formats the int quantity with %d in the default locale, which the DefaultLocale lint
        // suppression on this method covers.
        holder.quantidadeProdutoTV.setText(String.format("%d", itemPedido.getQuantidade()));

        String precoUnitarioFormatado = NumberFormat.getCurrencyInstance(ptBr).format((itemPedido.getValorVenda()));
        holder.precoUnitarioTV.setText(precoUnitarioFormatado);

        holder.removerItemBTN.setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pedido pedido = (Pedido)Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());
                if (pedido != null) {
                    new MaterialDialog.Builder(activity)
                            .title("Remover item")
                            .content("Deseja realmente remover o item: " + itemPedido.getProduto().getNome())
                            .positiveText("Sim")
                            .negativeText("Não")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Removal goes through List.remove(Object), which uses equals
                                    // on the captured item rather than its position, so it still
                                    // finds the item if other rows have shifted since this row was
                                    // bound.
                                    itens.remove(itemPedido);
                                    // The whole list is refreshed because no position is kept for
                                    // the removed item.
                                    notifyDataSetChanged();
                                    pedido.removerItem(itemPedido);
                                    // Sent last, after both the adapter's list and the order have
                                    // dropped the item.
                                    EventBusNotificao.getInstancia().notificarEventBus(PedidosEnum.ITEM_REMOVIDO.toString());
                                }
                            })
                            .show();
                } else {
                    new MaterialDialog.Builder(activity)
                            .icon(Objects.requireNonNull(activity.getDrawable(R.drawable.icone_erro)))
                            .title("Erro")
                            .content(String.format("Erro inesperado ao tentar remover o pedido. Recomece o cadastro do pedido."))
                            .positiveText("Ok")
                            .show();
                }
            }
        });
    }

    @Override
    public int getItemCount() { return itens != null ?  itens.size() : 0; }
}
