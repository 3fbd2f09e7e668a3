package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Faq;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Question and answer list; tapping a row toggles its answer through ExpandClickListener.
 */
public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    /**
     * Held as given and never null-checked again, so the caller's list is the one shown.
     */
    public final List<Faq> faqs;

    public FaqAdapter(Context context, List<Faq> faqList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(faqList, "faqList");
        this.faqs = faqList;
    }

    @Override
    public int getItemCount() {
        return this.faqs.size();
    }

    /**
     * Every position is its own view type, so holders are never reused across rows and each row
     * keeps its own expanded state.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_faq, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new FaqViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder faqViewHolder, int i) {
        Intrinsics.checkNotNullParameter(faqViewHolder, "holder");
        Faq faq = this.faqs.get(i);
        faqViewHolder.getQuestionView().setText(faq.getQuestion());
        faqViewHolder.getAnswerView().setText(faq.getAnswer());
        // A new open flag, starting as the answer is shown, is made per bind and shared only with
        // that row's click listener.
        Ref.BooleanRef isOpen = new Ref.BooleanRef();
        isOpen.element = faqViewHolder.getAnswerLayout().getVisibility() == View.VISIBLE;
        faqViewHolder.itemView.setOnClickListener(new ExpandClickListener(isOpen, faqViewHolder));
    }

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout answerLayout;
        public final TextView questionView;
        public final TextView answerView;

        public FaqViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.layout_answer);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.layout_answer)");
            this.answerLayout = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_question);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.txt_question)");
            this.questionView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_answer);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.txt_answer)");
            this.answerView = (TextView) findViewById3;
        }

        /**
         * The answer layout is the part the row's click toggles.
         */
        public final LinearLayout getAnswerLayout() {
            return this.answerLayout;
        }

        public final TextView getQuestionView() {
            return this.questionView;
        }

        public final TextView getAnswerView() {
            return this.answerView;
        }
    }
}
