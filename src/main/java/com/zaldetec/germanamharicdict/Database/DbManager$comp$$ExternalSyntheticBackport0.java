package com.zaldetec.germanamharicdict.Database;

public final class DbManager$comp$$ExternalSyntheticBackport0 {
}
