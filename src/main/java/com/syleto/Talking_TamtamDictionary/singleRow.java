/*
 * Holds the word for one row of Myadapter's list.
 */
package com.syleto.Talking_TamtamDictionary;

class singleRow {
   String word;

    singleRow(String w) {
        this.word = w;
    }
}
