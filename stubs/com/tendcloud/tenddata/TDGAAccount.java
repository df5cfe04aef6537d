// Stand-in for TalkingData's game analytics client and server, which can't be had here: a small working
// replacement that records each call by logging it under the app key and channel it was started with.
package com.tendcloud.tenddata;

public class TDGAAccount {
    public enum AccountType {ANONYMOUS}

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.record("account " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        TalkingDataGA.record("account " + accountId + " type " + type);
    }
}
