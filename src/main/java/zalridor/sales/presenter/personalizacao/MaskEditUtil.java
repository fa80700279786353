package zalridor.sales.presenter.personalizacao;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input masks: each '#' of the mask takes one typed digit, the other characters are laid in
 * between. For example "###.###.###-##" shows 12345678901 as 123.456.789-01.
 */
public class MaskEditUtil {

    public static TextWatcher mask(final EditText campo, final String mascara){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String digitos = s.toString().replaceAll("[^0-9]", "");
                StringBuilder formatado = new StringBuilder();
                int i = 0;
                // A mask character is written only when a digit follows it.
                for (char m : mascara.toCharArray()) {
                    if (i >= digitos.length()) {
                        break;
                    }
                    formatado.append(m == '#' ? digitos.charAt(i++) : m);
                }
                // Setting the text calls this again; it stops once the text is already formatted.
                if (!formatado.toString().equals(s.toString())) {
                    campo.setText(formatado);
                    campo.setSelection(formatado.length());
                }
            }
        };
    }
}
