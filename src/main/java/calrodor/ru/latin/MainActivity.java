package calrodor.ru.latin;

import a.b.c.h;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class MainActivity extends h {
    /**
     * The private preferences that keep each topic's best score under "topicResult" and the topic
     * number.
     */
    public static final String RESULTS = "results";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout topicList = findViewById(R.id.topic_list);
        // One button a topic; the index in the array is the topicNum, as in Speaker.topicTables.
        String[] topicNames = getResources().getStringArray(R.array.topics);
        for (int i = 0; i < topicNames.length; i++) {
            // A final copy of i, since the anonymous listener can capture only final or
            // effectively final locals.
            final int topic = i;
            Button topicButton = new Button(this);
            topicButton.setText(topicNames[i]);
            topicButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(topicIntent(MainActivity.this, topic));
                }
            });
            topicList.addView(topicButton);
        }
    }

    /**
     * Opens Speaker for the topic with the best score kept for it, 0 when there is none yet.
     */
    public static Intent topicIntent(Context context, int topicNum) {
        Intent intent = new Intent(context, Speaker.class);
        intent.putExtra("topicNum", topicNum);
        // The key is "topicResult" plus the number, e.g. "topicResult8" for topic 8;
        // ResultActivity reads and writes the same key.
        intent.putExtra("topicResult", context.getSharedPreferences(RESULTS, MODE_PRIVATE)
                .getInt("topicResult" + topicNum, 0));
        return intent;
    }
}
