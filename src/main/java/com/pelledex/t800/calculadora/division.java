/*
 * Draws a long division step by step from the dividend and divisor strings passed in the launching
 * Intent. The quotient is computed first with integer division. Its digits then drive the written
 * steps, each digit telling how many times the divisor is subtracted from the running partial
 * dividend. Each partial dividend is right-aligned, using the space resource, to the column of the
 * last dividend digit brought down, and the final remainder closes the column. For example, 156
 * and 12 give quotient 13, one padded row "36" and a last row "0/".
 */
package com.pelledex.t800.calculadora;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class division extends AppCompatActivity {

    private String dividendo, divisor, cociente;
    private String m_dividendo;// Marca el valor del dividendo para buscar el cociente
    private String sal1; // Resultado
    private Button Btvolver;
    private Integer id, ic, espacios; // id posicion en el dividendo,ic posicion del cociente
    private TextView enum1, enum2, centro, linea, res_dividendo, res_divisor;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division);

        // Carga la publicidad
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Referencia los controles
        enum1 = findViewById(R.id.enum1);
        enum2 = findViewById(R.id.enum2);
        linea = findViewById(R.id.linea);
        centro = findViewById(R.id.centro);
        res_dividendo = findViewById(R.id.dividendo);
        res_divisor = findViewById(R.id.divisor);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Btvolver = findViewById(R.id.volver);
        Btvolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // ----------------------------------------------
        Bundle bParam = this.getIntent().getExtras();
        dividendo = bParam.getString("operador1");
        divisor = bParam.getString("operador2");
        // Integer division drops any fraction, so the quotient string holds whole digits only, and
        // its length sets how many subtraction steps follow.
        cociente = String.valueOf(Integer.valueOf(dividendo) / Integer.valueOf(divisor));
        // ---------------------------------
        // Muestra del enunciado
        enum1.setText(dividendo + getString(R.string.space));
        enum2.setText(getString(R.string.space) + divisor);
        // Pads the divisor line when the quotient has more digits; for divisor 12 and quotient 130
        // it adds one extra space.
        if (cociente.length() > divisor.length()) {
            espacios = cociente.length() - divisor.length();
            for (int i = 0; i < espacios; i++) {
                enum2.setText(enum2.getText().toString() + getString(R.string.space));
            }
        }
        // Desarrollo de la division
        sal1 = "";
        ic = 0; // posicion del cociente
        // id is the index of the next dividend digit to bring down; the first digit is taken just
        // below.
        id = 1;
        m_dividendo = String.valueOf(dividendo.charAt(0));
        // Primer paso
        while (Integer.valueOf(m_dividendo) < Integer.valueOf(divisor)) {
            m_dividendo = m_dividendo + dividendo.charAt(id);
            id++;
        }
        // Subtracts the divisor times the first quotient digit, leaving the first remainder (15 -
        // 12*1 = 3).
        m_dividendo = String.valueOf(
                Integer.valueOf(m_dividendo) - (Integer.valueOf(divisor) * Character.getNumericValue(cociente.charAt(ic))));
        espacios = id - m_dividendo.length() - 1;
        // Pasos sucesivos
        while (ic < cociente.length() - 1) {
            m_dividendo = m_dividendo + dividendo.charAt(id);
            id++;
            ic++;
            // A zero quotient digit writes no row and subtracts nothing, so the next digit brought
            // down is appended to the same partial dividend.
            if (Character.getNumericValue(cociente.charAt(ic)) > 0) {
                // The padding is the column of the last digit brought down minus the row's width,
                // which right-aligns the row under that digit (id 3, "36" gives one space).
                espacios = id - m_dividendo.length();
                for (int i = 0; i < espacios; i++) {
                    sal1 = sal1 + getString(R.string.space);
                }
                sal1 = sal1 + m_dividendo + "\n";
                m_dividendo = String.valueOf(
                        Integer.valueOf(m_dividendo) - (Integer.valueOf(divisor) * Character.getNumericValue(cociente.charAt(ic))));
            }
        } // fin del bucle
        // The last remainder is aligned the same way and marked with a trailing slash.
        espacios = id - m_dividendo.length();
        for (int i = 0; i < espacios; i++) {
            sal1 = sal1 + getString(R.string.space);
        }
        sal1 = sal1 + m_dividendo + "/ \n";
        // Si necesita mas lugar
        if (dividendo.length() + divisor.length() > 8) {
            enum1.setTextSize(30);
            enum2.setTextSize(30);
            res_dividendo.setTextSize(30);
            res_divisor.setTextSize(30);
            linea.getLayoutParams().height = 7;
            centro.getLayoutParams().width = 7;
        }
        // Muestra el resultado
        res_dividendo.setText(sal1);
        res_divisor.setText(getString(R.string.space) + cociente);

    }
}
