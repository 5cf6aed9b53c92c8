/*
 * Shows an addition or subtraction in column form: the first operand on top, the sign and the
 * second operand below it, then the result. The "operacion" extra selects the operation, and any
 * value other than "+" subtracts.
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

public class sumares extends AppCompatActivity {
    // Declaraciones
    private TextView enunciado;
    private TextView resultado;
    private String operador1, operador2, operando, result;
    private Button Btvolver;
    private TextView linea;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumares);
        // Carga la publicidad
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Btvolver = findViewById(R.id.volver);
        Btvolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Referencia los controles
        linea = findViewById(R.id.linea);
        enunciado = findViewById(R.id.enunciado);
        resultado = findViewById(R.id.resultado);
        Bundle bParam = this.getIntent().getExtras();
        operador1 = bParam.getString("operador1");
        operador2 = bParam.getString("operador2");
        operando = bParam.getString("operacion");
        //Forma el texto del enunciado
        result = operador1 +"\n"+operando;
        // Right-aligns a shorter second operand under the first; when the second is longer the
        // count is negative and nothing is added.
        int espacios = operador1.length() - operador2.length();
        for (int i = 0; i < espacios; i++) {
            result = result + getString(R.string.space);
        }
        result = result + operador2;
        enunciado.setText(result);
        // Cleared so that the same string can now hold only the result text.
        result = "";
        //Si los operadores tienen un total de caracteres mayor de 9 cambia el tamano de la letra
        if (operador1.length() + operador2.length() > 9) {
            enunciado.setTextSize(30);
            resultado.setTextSize(30);
            linea.getLayoutParams().height = 7;
        }
        // Both strings are parsed as int here; for 7 and 12 with "-", the result shown is -5.
        if (operando.equals("+")) {
            result = result + String.valueOf(Integer.valueOf(operador1) + Integer.valueOf(operador2));
        } else {
            result = result + String.valueOf(Integer.valueOf(operador1) - Integer.valueOf(operador2));
        }
        resultado.setText(result);

    }
}
