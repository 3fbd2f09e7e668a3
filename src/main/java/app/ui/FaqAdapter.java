/*
 * Shows frequently asked questions as rows whose answer section can be opened by a click. The list
 * is fixed at construction and never replaced. onBindViewHolder sets the question and answer text
 * and gives the row an ExpandClickListener that shares a per-bind open flag and the holder.
 */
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

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    /**
     * Held by reference from the constructor and required non-null, so getItemCount reads its size
     * without a null check.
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

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type and so its own holder, so whatever visibility the
        // answer layout was left at stays with its row when the list scrolls.
        return position;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_faq, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new FaqViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Faq faq = this.faqs.get(position);
        holder.getQuestionView().setText(faq.getQuestion());
        holder.getAnswerView().setText(faq.getAnswer());
        // A new open flag, starting as the answer is shown, is made per bind and shared only with
        // that row's click listener.
        Ref.BooleanRef isOpen = new Ref.BooleanRef();
        // Seeding the flag from the layout's current visibility keeps it in step on rebind: if the
        // answer was left shown, the flag starts true instead of the default false.
        isOpen.element = holder.getAnswerLayout().getVisibility() == View.VISIBLE;
        holder.itemView.setOnClickListener(new ExpandClickListener(isOpen, holder));
    }

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout answerLayout;
        public final TextView questionView;
        public final TextView answerView;

        /**
         * The answer layout and both text views are found once per inflated row; a missing id
         * fails at once with a NullPointerException naming the lookup.
         */
        public FaqViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View answerLayout = view.findViewById(R.id.layout_answer);
            Intrinsics.checkNotNullExpressionValue(answerLayout, "itemView.findViewById(R.id.layout_answer)");
            this.answerLayout = (LinearLayout) answerLayout;
            View questionView = view.findViewById(R.id.txt_question);
            Intrinsics.checkNotNullExpressionValue(questionView, "itemView.findViewById(R.id.txt_question)");
            this.questionView = (TextView) questionView;
            View answerView = view.findViewById(R.id.txt_answer);
            Intrinsics.checkNotNullExpressionValue(answerView, "itemView.findViewById(R.id.txt_answer)");
            this.answerView = (TextView) answerView;
        }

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
