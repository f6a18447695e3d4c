/*
 * Shows the score and mistakes of a finished test, keeps the score as the topic's best when it
 * beats the stored one, and offers the next topic or the home screen. It reads every input from
 * the intent extras and writes to the same preferences MainActivity.topicIntent reads, so a topic
 * page opened afterwards shows the new best.
 */
package calrodor.ru.latin;

import a.b.c.h;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ResultActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // The extras are the ones TestingActivity puts when the last question is answered.
        Intent intent = getIntent();
        // Missing extras read as 0; with topicCount 0 the next-topic button is hidden.
        int plus = intent.getIntExtra("plus", 0);
        final int topicNum = intent.getIntExtra("topicNum", 0);
        int topicCount = intent.getIntExtra("topicCount", 0);
        int errorCount = intent.getIntExtra("error_words_count", 0);

        String score = getResources().getString(R.string.your_result) + ": " + plus + " "
                + getResources().getString(R.string.num_of_count) + " " + intent.getIntExtra("countAnswer", 0);
        ((TextView) findViewById(R.id.score)).setText(score);
        // With no mistakes the view keeps its layout text.
        if (errorCount > 0) {
            ((TextView) findViewById(R.id.errorWords)).setText(getResources().getString(R.string.mistakes)
                    + " (" + errorCount + "):\n\n" + intent.getStringExtra("error_words"));
        }

        // Only a better score replaces the one kept for this topic.
        SharedPreferences results = getSharedPreferences(MainActivity.RESULTS, MODE_PRIVATE);
        // Strictly greater, so an equal score writes nothing: kept 6, plus 4 leaves 6; plus 7
        // stores 7.
        if (plus > results.getInt("topicResult" + topicNum, 0)) {
            // apply() updates the in-memory preferences at once, so a topicIntent built right
            // after already reads the new value.
            results.edit().putInt("topicResult" + topicNum, plus).apply();
        }

        Button nextTopic = findViewById(R.id.nextTopic);
        // topicNum is a 0-based index: topic 9 of 10 gives 10 < 10, false, so the button is
        // hidden.
        if (topicNum + 1 < topicCount) {
            nextTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next topic's kept best is read at click time, not when this screen
                    // opened.
                    startActivity(MainActivity.topicIntent(ResultActivity.this, topicNum + 1));
                }
            });
        } else {
            nextTopic.setVisibility(View.GONE);
        }

        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shadows the outer intent.
                Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
