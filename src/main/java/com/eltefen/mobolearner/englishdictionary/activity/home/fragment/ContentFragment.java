/*
 * Shows one dictionary entry as a column of text views built at runtime from a JSON string, with
 * speaker and favourite buttons above it. newInstance stores the word under "TITLE" and the JSON
 * under "DATA". onViewCreated renders that JSON into the bound layout and keeps a parsed copy in
 * wordJson, which the favourite toggle reads and updates. Rendering adds the title, then the
 * phonetic text, then each part of speech with its numbered definitions, examples and synonyms.
 * Word taps, long presses and the speaker button are passed to the hosting activity through
 * WordActionListener, which also receives the updated JSON after a favourite change.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.biotuandroidAplica.biologytu.R;
import com.eltefen.mobolearner.englishdictionary.database.WordDatabase;
import com.eltefen.mobolearner.englishdictionary.activity.widget.WordTextView;
import com.eltefen.mobolearner.englishdictionary.activity.home.WordActionListener;
import com.eltefen.mobolearner.englishdictionary.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentFragment extends Fragment implements View.OnClickListener {

    /**
     * Sizes passed to setTextSize(float), which treats a plain float as scaled pixels (sp).
     */
    private static float titleSize = 28;
    private static float phoneticSize = 17;
    private static float meaningSize = 15;
    private static float definitionSize = 14;
    private static float exampleSize = 13;
    private static float synonymSize = 13;
    /**
     * These fields are package-private rather than private because the binding class assigns them
     * directly.
     */
    @BindView(R.id.linear_layout_content)
    LinearLayout linear_layout_content;
    @BindView(R.id.ic_speaker)
    ImageButton ic_speaker;
    @BindView(R.id.ic_favourite)
    ImageButton ic_favourite;
    private View rootView;
    /**
     * Parsed copy of the "DATA" argument, kept across clicks so the "fav" value toggled in onClick
     * persists while the fragment lives.
     */
    private JSONObject wordJson;
    private WordActionListener listener;

    /**
     * The arguments Bundle is kept by the framework and survives fragment recreation, so the word
     * and its JSON are stored there rather than in fields.
     */
    public static ContentFragment newInstance(String word, String initWordJson) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", word);
        args.putString("DATA", initWordJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement WordActionListener, or this cast throws
        // ClassCastException when the fragment attaches.
        this.listener = (WordActionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_content, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ic_speaker.setOnClickListener(this);
        ic_favourite.setOnClickListener(this);
        // renderWord parses its own copy of the data, so it does not need wordJson to be set
        // first.
        renderWord(getData());
        try {
            wordJson = new JSONObject(getData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String getData() {
        // With no arguments the literal "Empty" is returned. That is not valid JSON, so both
        // parsing callers hit the JSONException they catch and print.
        return getArguments() != null ? getArguments().getString("DATA") : "Empty";
    }

    private String getTitle() {
        return getArguments() != null ? getArguments().getString("TITLE") : "Empty";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_favourite:
                String word = getTitle();
                try {
                    // The favourite button only acts when the JSON has a "fav" key. Without one
                    // there is no toggle and no listener callback. With "fav" = "false" the first
                    // branch runs and wordJson becomes "true", so the next click takes the else
                    // branch.
                    if (!wordJson.isNull("fav")) {
                        if (!Boolean.parseBoolean(wordJson.getString("fav"))) {
                            // The saved object is rebuilt from the original argument string, not
                            // from wordJson. The "time" value it gets is the millisecond string
                            // that MapSorter.sortByTime compares.
                            JSONObject favObj = new JSONObject(getData());
                            favObj.put("time", System.currentTimeMillis() + "");
                            favObj.put("word", word);
                            favObj.put("fav", "true");
                            ic_favourite.setImageResource(R.drawable.ic_favourite);
                            WordDatabase.saveFavourite(word, "true", favObj.toString());
                            wordJson.put("fav", "true");
                        } else {
                            // Unfavouring passes the flag "false" and saves the current wordJson
                            // text.
                            WordDatabase.saveFavourite(word, "false", wordJson.toString());
                            wordJson.put("fav", "false");
                            ic_favourite.setImageResource(R.drawable.ic_favourite_border);
                        }

                        // Runs after either branch, so the activity always receives the JSON that
                        // now holds the new "fav" value.
                        listener.onWordUpdated(getTitle(), wordJson.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ic_speaker:
                listener.onSpeakRequested(getTitle());
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void renderWord(String wordData) {
        // Clears earlier views so that rendering again does not stack a second copy of the entry.
        linear_layout_content.removeAllViews();
        try {
            // The title is added before any parsing, so it still shows when the JSON is invalid or
            // has no "raw" object.
            addTitleView(getTitle(), ContextCompat.getColor(getContext(), R.color.text_primary), titleSize, 0, Typeface.BOLD);

            JSONObject wordObject = new JSONObject(wordData);
            if (!wordObject.isNull("raw")) {

                if (!wordObject.isNull("fav")) {
                    // The icon is only switched to the filled drawable here. Otherwise it keeps
                    // whatever the layout sets.
                    if (Boolean.parseBoolean(wordObject.getString("fav"))) {
                        ic_favourite.setImageResource(R.drawable.ic_favourite);
                    }
                }

                JSONObject rawObject = wordObject.getJSONObject("raw");
                AppUtils.log("RAW_JSON", rawObject.toString());
                if (!rawObject.isNull("phonetic")) {
                    addClickableText(rawObject.getString("phonetic") + "\n", ContextCompat.getColor(getContext(), R.color.text_primary), phoneticSize, 0, Typeface.BOLD);
                }

                if (!rawObject.isNull("meaning")) {
                    JSONObject meaningObject = rawObject.getJSONObject("meaning");
                    // Keys are copied into a list first, and parts of speech appear in the order
                    // the JSONObject iterates them.
                    Iterator partsOfSpeech = meaningObject.keys();
                    ArrayList<String> partsOfSpeechList = new ArrayList<>();
                    while (partsOfSpeech.hasNext()) {
                        partsOfSpeechList.add((String) partsOfSpeech.next());
                    }
                    for (int i = 0; i < partsOfSpeechList.size(); i++) {
                        JSONArray definitionsArray = meaningObject.getJSONArray(partsOfSpeechList.get(i));
                        addClickableText(partsOfSpeechList.get(i).toLowerCase() + ":\n", ContextCompat.getColor(getContext(), R.color.text_primary), meaningSize, 0, Typeface.BOLD_ITALIC);
                        // Only entries that have a "definition" advance the count. For example,
                        // with entries [definition, example-only, definition] the numbers shown
                        // are 1 and 2.
                        int definitionCount = 0;
                        for (int j = 0; j < definitionsArray.length(); j++) {
                            JSONObject object = definitionsArray.getJSONObject(j);
                            if (!object.isNull("definition")) {
                                definitionCount++;
                                addDefinitionView(definitionCount, object.getString("definition") + "\n");
                            }
                            if (!object.isNull("example")) {
                                // The 100 px left padding indents examples under their definition.
                                addExampleView(object.getString("example") + ".\n", ContextCompat.getColor(getContext(), R.color.text_primary_3), exampleSize, 100, Typeface.NORMAL);
                            }
                            if (!object.isNull("synonyms")) {
                                // getString on a JSON array returns its JSON text, which
                                // addSynonymsView parses again as an array.
                                addSynonymsView(object.getString("synonyms") + "\n");
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is spoken as a whole on tap, trimmed and lower-cased, rather than word by word.
     */
    private void addTitleView(String title, int color, float size, int padding, int style) {
        WordTextView wordTextView = new WordTextView(getContext());
        wordTextView.setText(title);
        wordTextView.setTypeface(wordTextView.getTypeface(), style);
        wordTextView.setTextSize(size);
        wordTextView.setGravity(Gravity.CENTER_VERTICAL);
        wordTextView.setTextColor(color);
        wordTextView.setPadding(padding, 0, 0, 0);
        linear_layout_content.addView(wordTextView);

        wordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSpeakRequested(wordTextView.getText().toString().trim().toLowerCase());
            }
        });
    }

    /**
     * Same styling as the title, but each word gets its own tap and long-press handling through
     * makeWordClickable.
     */
    private void addClickableText(String word, int color, float size, int padding, int style) {
        WordTextView wordTextView = new WordTextView(getContext());
        wordTextView.setText(word);
        wordTextView.setTypeface(wordTextView.getTypeface(), style);
        wordTextView.setTextSize(size);
        wordTextView.setGravity(Gravity.CENTER_VERTICAL);
        wordTextView.setTextColor(color);
        wordTextView.setPadding(padding, 0, 0, 0);
        linear_layout_content.addView(wordTextView);
        makeWordClickable(wordTextView);
    }

    private void addExampleView(String exampleWord, int color, float size, int padding, int style) {
        WordTextView wordTextView = new WordTextView(getContext());
        wordTextView.setText(exampleWord);
        wordTextView.setTypeface(wordTextView.getTypeface(), style);
        wordTextView.setTextSize(size);
        wordTextView.setGravity(Gravity.CENTER_VERTICAL);
        wordTextView.setTextColor(color);
        wordTextView.setPadding(padding, 0, 0, 0);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The negative 30 px top margin pulls the example up against the line before it, which
        // ends with an extra "\n".
        params.setMargins(0, -30, 0, 0);
        linear_layout_content.addView(wordTextView, params);
        makeWordClickable(wordTextView);
    }

    /**
     * Adds an indented row with an italic "synonyms: " label followed by a clickable list. For
     * example, the text ["big","large"] becomes "big, large;\n".
     */
    private void addSynonymsView(String synonymsText) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0, -30, 0, 0);

        TextView synonymKey = new TextView(getContext());
        synonymKey.setText("synonyms: ");
        synonymKey.setTypeface(synonymKey.getTypeface(), Typeface.ITALIC);
        // The 100 px padding lines the label up with the example text above it.
        synonymKey.setPadding(100, 0, 0, 0);
        synonymKey.setLineSpacing(0, 0);
        synonymKey.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary_3));
        synonymKey.setTextSize(synonymSize);

        JSONArray synoArray;
        StringBuilder synonyms = new StringBuilder();
        try {
            synoArray = new JSONArray(synonymsText);
            for (int i = 0; i < synoArray.length(); i++) {
                synonyms.append(synoArray.get(i).toString());
                // A comma goes between items and a semicolon after the last one.
                if (i != synoArray.length() - 1) {
                    synonyms.append(", ");
                } else {
                    synonyms.append(";");
                }
            }
        } catch (Exception e) {
            // Any failure here leaves in place the items appended before it.
            e.printStackTrace();
        } finally {
            // No row is added when nothing could be parsed
            if (synonyms.toString().trim().isEmpty()) {
                return;
            }
            synonyms.append("\n");
        }

        WordTextView synoText = new WordTextView(getContext());

        synoText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        synoText.setTextSize(synonymSize);
        synoText.setText(synonyms);
        makeWordClickable(synoText);

        linearLayout.addView(synonymKey);
        linearLayout.addView(synoText);
        linear_layout_content.addView(linearLayout, linearLayoutParams);
    }

    /**
     * Adds a numbered row. The number is a plain TextView, so only the definition text reacts to
     * word taps.
     */
    private void addDefinitionView(int definitionCount, String definitionWord) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView defNote = new TextView(getContext());
        defNote.setText(definitionCount + ". ");
        defNote.setTypeface(defNote.getTypeface(), Typeface.ITALIC);
        defNote.setPadding(40, 0, 10, 0);
        defNote.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        defNote.setTextSize(definitionSize);

        WordTextView wordTextDef = new WordTextView(getContext());
        wordTextDef.setText(definitionWord);
        wordTextDef.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        wordTextDef.setTextSize(definitionSize);
        makeWordClickable(wordTextDef);

        linearLayout.addView(defNote);
        linearLayout.addView(wordTextDef);
        linear_layout_content.addView(linearLayout);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void makeWordClickable(final WordTextView wordTextView) {
        wordTextView.setOnWordClickListener(new WordTextView.OnWordClickListener() {
            @Override
            public void onWordClick(String wordPart) {
                listener.onSpeakRequested(wordPart.trim().toLowerCase());
            }
        });

        wordTextView.setOnWordLongClickListener(new WordTextView.OnWordLongClickListener() {
            @Override
            public void onWordLongClick(String wordPart) {
                listener.onSearchRequested(wordPart.trim().toLowerCase());
            }
        });
    }

}
