/*
 * Pairs two string-array resources by index into Faq items and hands the list to a FaqAdapter on
 * the recycler.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Faq;

import java.util.ArrayList;
import java.util.List;

import app.callback.FaqBackListener;
import app.ui.FaqAdapter;

/**
 * Questions and answers shipped with the app (R.array.faq_questions / faq_answers, in the same
 * order); tapping a question shows its answer.
 */
public final class FAQActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        findViewById(R.id.img_back).setOnClickListener(new FaqBackListener(this));
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        List<Faq> faqs = new ArrayList<>();
        // The loop runs over the number of questions, so the answers array needs at least that
        // many entries. With 5 questions and 5 answers it builds 5 items. If there are fewer
        // answers, answers[i] throws ArrayIndexOutOfBoundsException; extra answers are ignored.
        for (int i = 0; i < questions.length; i++) {
            faqs.add(new Faq(questions[i], answers[i]));
        }
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(new FaqAdapter(this, faqs));
    }
}
