/*
 * Collects two operands on the main screen and opens one of three result screens that write out
 * the operation by hand, passing the operands as string extras. Sum and subtraction share one
 * Intent and differ only in the "operacion" extra, while multiplication and division each have
 * their own Intent with no operation key. The three Intents are built once in onCreate and reused
 * on every tap, so each click writes its extras over the earlier values stored under the same
 * keys. Every operation button first rejects an empty field with a toast. Division also parses
 * both values and refuses a divisor larger than the dividend, or equal to zero, before it
 * launches.
 */
package com.pelledex.t800.calculadora;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    private Button BtSuma, BtResta, BtMult, BtDiv, BtBorra, BtComparte;
    private EditText operador1, operador2;
    /**
     * Created once in onCreate and reused by every click, with putExtras replacing the values
     * already stored under the same keys.
     */
    private Intent formsuma, formmult, formdiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Carga la publicidad
        MobileAds.initialize(this, getString(R.string.id_app_publi));
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Locks this screen to portrait; each result screen does the same in its own onCreate.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both the sum and the subtraction buttons open this screen; it tells them apart by the
        // "operacion" extra.
        formsuma = new Intent(this, sumares.class);
        formmult = new Intent(this, multiplicacion.class);
        formdiv = new Intent(this, division.class);
        // controles
        operador1 = findViewById(R.id.operador1);
        operador2 = findViewById(R.id.operador2);
        BtSuma = findViewById(R.id.suma);
        BtResta = findViewById(R.id.resta);
        BtMult = findViewById(R.id.mult);
        BtDiv = findViewById(R.id.div);
        BtBorra = findViewById(R.id.borrar);
        BtComparte = findViewById(R.id.compartir);
        // Gestión de eventos

        BtComparte.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Offers a plain-text share whose body is the R.string.link resource, through
                // whichever apps the system lists for ACTION_SEND.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Compartir");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.link));
                startActivity(sharingIntent);
            }
        });

        BtBorra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears both fields, so every operation button shows the missing-operands toast
                // until new values are typed.
                operador1.setText("");
                operador2.setText("");
            }
        });
        // ------------------------------------------------------------------------------
        BtSuma.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only empty text is rejected here; the text is passed on unparsed, and the result
                // screen converts it to a number.
                if (operador1.getText().toString().equals("") || operador2.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.faltan_operadores), Toast.LENGTH_LONG)
                            .show();
                } else { // Si los dos operadores tienen valor ejecuta el formulario para
                         // sumar/restar
                    Bundle bParametros = new Bundle();
                    bParametros.putString("operador1", operador1.getText().toString());
                    bParametros.putString("operador2", operador2.getText().toString());
                    // The sum/subtraction screen reads this key to decide between adding and
                    // subtracting.
                    bParametros.putString("operacion", "+"); // suma
                    formsuma.putExtras(bParametros); // Envía los parámetros invocando al formulario de suma/resta
                    startActivity(formsuma);
                }
            }
        });

        BtResta.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (operador1.getText().toString().equals("") || operador2.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.faltan_operadores), Toast.LENGTH_LONG)
                            .show();
                } else { // Si los dos operadores tienen valor ejecuta el formulario para
                         // sumar/restar
                    Bundle bParametros = new Bundle();
                    bParametros.putString("operador1", operador1.getText().toString());
                    bParametros.putString("operador2", operador2.getText().toString());
                    bParametros.putString("operacion", "-"); // resta
                    // This is the same Intent the sum button uses, so this line overwrites an
                    // earlier "+" with "-".
                    formsuma.putExtras(bParametros); // Envía los parámetros invocando al formulario de suma/resta
                    startActivity(formsuma);
                }

            }

        });

        BtMult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (operador1.getText().toString().equals("") || operador2.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.faltan_operadores), Toast.LENGTH_LONG)
                            .show();
                } else { // Si los dos operadores tienen valor ejecuta el formulario para
                         // multiplicar
                    Bundle bParametros = new Bundle();
                    bParametros.putString("operador1", operador1.getText().toString());
                    bParametros.putString("operador2", operador2.getText().toString());
                    // No "operacion" key is put, because the multiplication screen reads only the
                    // two operands.
                    formmult.putExtras(bParametros); // Envía los parámetros invocando al formulario de multiplicacion
                    startActivity(formmult);
                }

            }

        });

        BtDiv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (operador1.getText().toString().equals("") || operador2.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.faltan_operadores), Toast.LENGTH_LONG)
                            .show();
                } else { // Si los dos operadores tienen valor ejecuta el formulario para
                         // dividir
                    int op1 = Integer.valueOf(operador1.getText().toString());
                    int op2 = Integer.valueOf(operador2.getText().toString());

                    // This runs before the zero test: 3 and 7 show the divisor-larger toast, while
                    // 5 and 0 pass this check and reach the zero check.
                    if (op2 > op1) { // El divisor no puede ser mayor que el dividendo
                        Toast.makeText(getApplicationContext(), getString(R.string.divisor_mayor), Toast.LENGTH_LONG)
                                .show();
                    } else {
                        if (op2 == 0) {
                            Toast.makeText(getApplicationContext(), getString(R.string.division_0), Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            Bundle bParametros = new Bundle();
                            bParametros.putString("operador1", operador1.getText().toString());
                            bParametros.putString("operador2", operador2.getText().toString());
                            // Passes the original strings, not the parsed ints, and the division
                            // screen parses them again.
                            formdiv.putExtras(bParametros); // Envía los parámetros invocando al formulario de division
                            startActivity(formdiv);
                        }
                    }

                }

            }

        });

    }

}
