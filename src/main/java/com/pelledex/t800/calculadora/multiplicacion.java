/*
 * Shows a multiplication written out by hand: the two operands stacked with an x, one partial
 * product per multiplier digit, a dashed line and the total. Partial products are built from the
 * last multiplier digit to the first. Each is followed by as many spaces as its digit sits from
 * the right end, so the rows shift left as they do on paper. For example, 123 and 45 give the rows
 * "615" and "+492 " and the total 5535.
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

public class multiplicacion extends AppCompatActivity {

    private TextView resultado, enunciado, linea;// resultado en un textview
    private String operador1, operador2;
    private long op1, op2;
    private Button Btvolver;
    private int espacios, lineas; // espacios lineas

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplicacion);
        // Carga la publicidad

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Referencia los controles
        resultado = findViewById(R.id.resultado);
        enunciado = findViewById(R.id.enunciado);
        linea = findViewById(R.id.linea);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Btvolver = findViewById(R.id.volver);
        Btvolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // ----------------------------------------------
        Bundle bParam = this.getIntent().getExtras();
        operador1 = bParam.getString("operador1");
        operador2 = bParam.getString("operador2");
        op1 = Integer.valueOf(operador1);
        op2 = Integer.valueOf(operador2);
        String salida = operador1 + "\n" + "x";
        // Pads the multiplier so its digits line up on the right under the multiplicand; a longer
        // multiplier gives a negative count and no padding.
        espacios = operador1.length() - operador2.length();
        for (int i = 0; i < espacios; i++) {
            salida += getString(R.string.space);
        }
        salida += operador2;
        enunciado.setText(salida);
        // Desarrollo lineas intermedias
        lineas = 0;
        long res = 0;
        salida = "";
        for (int i = operador2.length() - 1; i >= 0; i--) {
            // The plus sign goes before the partial product of the leftmost multiplier digit,
            // which is the last row written.
            if (i == 0) {
                salida = salida + "+";
            }
            res = op1 * Character.getNumericValue(operador2.charAt(i));
            // A zero digit adds only a space and no row, so it is not counted in lineas.
            if (res == 0) {
                salida = salida + getString(R.string.space);
            } else {
                salida += String.valueOf(res);
                espacios = (operador2.length() - 1) - i;
                for (int j = 0; j < espacios; j++) {
                    salida = salida + getString(R.string.space);
                }
                salida += "\n";
                lineas++;
            }
        }
        // Linea de totales
        int modulo = 0;
        // One dash for each digit of the final product, for example four for 5535.
        while (modulo < String.valueOf(op1 * op2).length()) {
            salida += getString(R.string.guion);
            modulo++;
        }
        // Resultado de la operacion
        if (lineas < 2) {
            salida = String.valueOf(op1 * op2); // no muestra la linea de guiones
        } else {
            salida = salida + "\n" + String.valueOf(op1 * op2);
        }
        // Si el numero de digitos es superior a 5 cambia el tamano de la letra
        if (operador1.length() > 5 || operador2.length() > 4) {
            resultado.setTextSize(30);
            enunciado.setTextSize(30);
            linea.getLayoutParams().height = 7;
        }
        resultado.setText(salida);
    }
}
