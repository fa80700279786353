/*
 * Read-only adapter that shows each product's name and its price formatted as Brazilian real. A
 * null list yields no rows.
 */
package zalridor.sales.presenter.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import zalridor.sales.R;
import zalridor.sales.model.object.Produto;
import zalridor.sales.presenter.holder.ProdutoHolder;

public class ProdutoAdapter extends RecyclerView.Adapter<ProdutoHolder> {
    private List<Produto> produtos;

    public ProdutoAdapter(List<Produto> produtos) {
        this.produtos = produtos;
    }

    @NonNull
    @Override
    public ProdutoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_produto, parent, false);
        return new ProdutoHolder(itemView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ProdutoHolder holder, int position) {
        Produto produto = produtos.get(position);

        holder.nomeProdutoTV.setText(produto.getNome());

        Locale ptBr = new Locale("pt","BR");
        // pt-BR uses a dot for thousands and a comma for decimals, e.g. 1234.5 becomes roughly "R$
        // 1.234,50".
        String precoFormatado = NumberFormat.getCurrencyInstance(ptBr).format((produto.getValor()));
        holder.precoProdutoTV.setText(precoFormatado);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return produtos != null ? produtos.size() : 0;
    }
}
