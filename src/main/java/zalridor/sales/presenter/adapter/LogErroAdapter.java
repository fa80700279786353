package zalridor.sales.presenter.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zalridor.sales.R;
import zalridor.sales.model.object.LogErro;
import zalridor.sales.presenter.holder.LogErroHolder;

/**
 * Shows logged errors, one row per entry, with all of its messages in one text view.
 */
public class LogErroAdapter extends RecyclerView.Adapter<LogErroHolder> {
    private List<LogErro> erros;

    public LogErroAdapter(List<LogErro> erros) {
        this.erros = erros;
    }

    @NonNull
    @Override
    public LogErroHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_log_erro, viewGroup, false);
        return new LogErroHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LogErroHolder viewHolder, int i) {
        LogErro error = erros.get(i);
        viewHolder.tagLogErroTV.setText(error.getTag());
        viewHolder.metodoLogErroTV.setText(error.getMetodo());
        viewHolder.dataLogErroTV.setText(error.getTimestamp());

        // This local builder shadows the field erros. Inside this method, erros refers to the
        // builder.
        StringBuilder erros = new StringBuilder();
        // Each message gets its own line with a trailing newline, so ["a","b"] becomes "a\nb\n".
        for (String e : error.getErros()) {
            erros.append(e);
            erros.append("\n");
        }

        viewHolder.errosLogTV.setText(erros);
    }

    @Override
    public int getItemCount() {
        return erros != null ? erros.size() : 0;
    }
}
