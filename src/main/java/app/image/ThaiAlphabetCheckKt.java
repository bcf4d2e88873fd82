/*
 * Decides whether a string is made only of Latin letters and spaces, or else checks it with
 * u.d_2.b against each entry of a Thai alphabet list read from a raw JSON resource. The scan stops
 * at the first entry that passes.
 */
package app.image;

import android.content.Context;

import app.model.alphabet.AlphabetsModel;
import app.model.alphabet.ThaiAlphabetsModel;

import com.priravio.cpfreshmart.R;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ThaiAlphabetCheckKt {
	public static final boolean isAlphabetWord(String str, Context mContext) {
		// Used regEx to check string of capital/small letters and spaces
		u.d_2.k(str, "str");
		u.d_2.k(mContext, "mContext");
		final Pattern pattern = Pattern.compile("[a-zA-Z ]+", Pattern.CASE_INSENSITIVE);
		u.d_2.c(pattern, "Pattern.compile(expressi…Pattern.CASE_INSENSITIVE)");
		final Matcher matcher = pattern.matcher(str);
		u.d_2.c(matcher, "pattern.matcher(str)");
		// matches() needs the whole string to fit the pattern, so "ab c" passes while "ab1" and ""
		// do not.
		if (matcher.matches()) {
			return matcher.matches();
		}
		boolean isThAlphabet = false;
		// Load thai alphabet json and compare string
		new app.api.ApiConnection(mContext, "");
		// The resource is opened, read and parsed again on every call that reaches this point.
		InputStream json = mContext.getResources().openRawResource(R.raw.thai_alphabets);
		u.d_2.c(json, "mContext.resources.openR…rce(R.raw.thai_alphabets)");
		String myJson = "";
		try {
			// available() gives the size that is then read in one go; the finally block closes the
			// stream whether or not the read fails.
			int size = json.available();
			byte[] buffer = new byte[size];
			json.read(buffer, 0, size);
			myJson = new String(buffer, kotlin.text.Charsets.UTF_8);
		} catch (IOException ex) {
		} finally {
			try {
				json.close();
			} catch (IOException ex) {
			}
		}
		// Gson maps the JSON onto ThaiAlphabetsModel, and its thaiAlphabets list is what the loop
		// below scans.
		ThaiAlphabetsModel thaiAlphabetsModel = new Gson().fromJson(myJson, ThaiAlphabetsModel.class);
		u.d_2.c(thaiAlphabetsModel, "Gson().fromJson(myJson, …phabetsModel::class.java)");
		List<AlphabetsModel> thaialphabet = thaiAlphabetsModel.thaiAlphabets;
		int alphabetCount = thaialphabet.size();
		for (int i = 0; i < alphabetCount; i++) {
			if (u.d_2.b(str, thaialphabet.get(i).alphabet)) {
				isThAlphabet = true;
				break;
			}
		}
		return isThAlphabet;
	}
}
