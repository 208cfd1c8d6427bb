/*
 * Shows a list of words with their meanings and example sentences fetched from a server. onCreate
 * binds the RecyclerView first and then calls loadDailyWords, which shows a progress dialog,
 * queues a Volley POST to Config.synonym_URL and returns at once. The reply arrives later on a
 * listener. On success the JSON array becomes DailyModel rows in the shared data list, and a new
 * DailyAdapter displays them. On a parse error or a network error the dialog is hidden, and a
 * network error also shows an alert.
 */
package com.weldevio.synonymsantonymslearner.DailyWords;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.weldevio.synonymsantonymslearner.Config;
import com.weldevio.synonymsantonymslearner.Methods;
import com.weldevio.synonymsantonymslearner.R;
import com.weldevio.synonymsantonymslearner.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyActivity extends AppCompatActivity {

    public static int ttitem, ttprice;
    public static TextView totalItem, totalPrice;
    public static LinearLayout checkLayout;
    private Toolbar mToolBar;



    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;

    String my_word;
    String my_mean;
    String my_sentence;

    String datefrom, dateto;
    private String JSON_STRING;
    RecyclerView recyclerView;
    int uid = 1;
    /**
     * Rows parsed from the server. The adapter is given this same list object, so whatever is
     * added here is what the RecyclerView counts and binds.
     */
    List<DailyModel> data = new ArrayList<>();




    /**
     * Acts only when the layout contains a toolbar view. It makes that view the action bar and
     * turns on the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {

            toolbar.setTitle(R.string.myteacher);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }
    }



    /**
     * Returns before any data arrives, because both listeners run later. Each path through them
     * hides the progress dialog shown here.
     */
    public void loadDailyWords() {


        Methods.progessbarShow(this, "Please Wait...");
        // The request is a POST with an empty parameter map. The progress bar stays up until the
        // response or the error arrives.
        StringRequest sr = new StringRequest(Request.Method.POST,Config.synonym_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                //parsing the response
                Log.e("Ye dekho", response);

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // at most the first 10 words
                    int count = Math.min(10, jsonArray.length());
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each element needs "word", "word_mean" and "word_sent". A missing key
                        // throws JSONException, which skips the adapter setup.
                        DailyModel current = new DailyModel(jsonObject.getString("word")
                                , jsonObject.getString("word_mean")
                                , jsonObject.getString("word_sent"));

                        // data is appended to and never cleared, so calling loadDailyWords again
                        // adds rows after the existing ones.
                        data.add(current);


                    }
                    DailyAdapter adapter = new DailyAdapter(DailyActivity.this, data);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DailyActivity.this);
                    // Reverse layout combined with stack from end puts the last parsed word at the
                    // top. With 10 words, index 9 is shown first and index 0 last.
                    linearLayoutManager.setReverseLayout(true);
                    linearLayoutManager.setStackFromEnd(true);

                    // A new adapter and layout manager are attached on each successful reply, both
                    // over the same data list.
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(linearLayoutManager);

                    Methods.progessbarHide(DailyActivity.this);
                } catch (JSONException e) {
                    // A bad element stops the loop part way. Rows added before it stay in data,
                    // but no adapter is attached in this call.
                    e.printStackTrace();
                    Methods.progessbarHide(DailyActivity.this);
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Methods.progessbarHide(DailyActivity.this);
                // Only network or HTTP failures reach here. Malformed JSON is handled in the catch
                // above and shows no dialog.
                Methods.showAlertDialog(DailyActivity.this, getString(R.string.server_title_problem),
                        getString(R.string.server_subject_problem), false,
                        true);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                //returning parameter
                return params;
            }
        };
        // Queued on the app-wide request queue held by VolleySingleton.
        VolleySingleton.getInstance(DailyActivity.this).addToRequestQueue(sr);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_daily);
        // Must be assigned before loadDailyWords, since the response listener sets the adapter on
        // this field.
        recyclerView = findViewById(R.id.recycler_view);
        loadDailyWords();
        setToolbar();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                // Handles the toolbar up arrow enabled in setToolbar by going back and finishing
                // this activity.
                onBackPressed();
                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }
}
