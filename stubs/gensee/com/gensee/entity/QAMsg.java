// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A question asked during a recording. */
public class QAMsg {
    private String question;
    private long questOwnerId;
    private String questOwnerName;

    public QAMsg() {
    }

    public QAMsg(String question, long questOwnerId, String questOwnerName) {
        this.question = question;
        this.questOwnerId = questOwnerId;
        this.questOwnerName = questOwnerName;
    }

    public String getQuestion() {
        return question;
    }

    public long getQuestOwnerId() {
        return questOwnerId;
    }

    public String getQuestOwnerName() {
        return questOwnerName;
    }

    @Override
    public String toString() {
        return "QAMsg{question=" + question + ", owner=" + questOwnerName + "}";
    }
}
