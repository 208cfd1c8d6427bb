/*
 * Binds the DailyModel rows from the list given by DailyActivity into daily_row views, each with
 * the word, its meaning, its sentence and a speak button. onCreateViewHolder inflates a row and
 * builds a MyHolder, which looks up its views once. onBindViewHolder fills that holder for a
 * position and wires the button to Methods.mobileAds.showSpeakFunction.
 */
package com.weldevio.synonymsantonymslearner.DailyWords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.synonymsantonymslearner.BillingTester;
import com.weldevio.synonymsantonymslearner.Methods;
import com.weldevio.synonymsantonymslearner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DailyModel> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public ArrayList<DailyModel> wordsListDB = new ArrayList<>();




    public DailyAdapter(Context context, List<DailyModel> data) {
        this.context = context;
        this.inflater= LayoutInflater.from(context);
        // Keeps the caller's list object, so getItemCount and binding follow whatever that list
        // holds at the moment RecyclerView asks.
        this.data=data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.daily_row,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


            // The cast holds because onCreateViewHolder only ever creates MyHolder.
            final MyHolder myHolder= (MyHolder)holder;

            myHolder.wordMapper= data.get(position);
            myHolder.p_main.setText(myHolder.wordMapper.getWord());


        myHolder.p_mean.setText(myHolder.wordMapper.getWordMean());
        myHolder.p_sent.setText(myHolder.wordMapper.getWordSent());


        // The listener is set again on every bind and reads wordMapper at click time. A recycled
        // row therefore speaks the item bound to it last, not the one it first showed.
        myHolder.img_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.mobileAds.showSpeakFunction(context, myHolder.wordMapper.getWord(), myHolder.wordMapper.getWordMean(), myHolder.wordMapper.getWordSent(), BillingTester.class);
            }
        });









    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    private class MyHolder extends RecyclerView.ViewHolder{

        boolean starred = false;
        /**
         * The item currently bound to this row, replaced on each bind.
         */
        DailyModel wordMapper;



        TextView p_main;
        TextView p_mean;
        TextView p_sent;
        TextView p_newprice;
        ImageView img_speak;

        MyHolder(View itemView) {

            super(itemView);

            p_main = itemView.findViewById(R.id.word_main);
            p_mean = itemView.findViewById(R.id.word_mean);
            p_sent = itemView.findViewById(R.id.word_sent);

            img_speak = itemView.findViewById(R.id.speak_btn);


        }




    }
}
