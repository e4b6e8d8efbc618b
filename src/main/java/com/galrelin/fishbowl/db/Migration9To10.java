/*
 * Room migration from 9 to 10 that creates the auth_configurations and tokens tables empty; their
 * columns match the fields that AuthMapping builds AuthConfigEntity and TokenEntity from, and no
 * existing data is moved.
 */
package com.galrelin.fishbowl.db;

class Migration9To10 extends androidx.room.migration.Migration {
    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves a table of that name untouched. appClientSecret, tenantId and
        // appClientId are the only nullable columns, which is why toAuthConfig falls back to
        // clientSecret and clientId or uses orEmpty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth_configurations` (`id` INTEGER NOT NULL, " +
                "`authConfigId` INTEGER NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, " +
                "`clientId` TEXT NOT NULL, `tokenEndpoint` TEXT NOT NULL, `scope` TEXT NOT NULL, " +
                "`redirectUri` TEXT NOT NULL, `authorizationEndpoint` TEXT NOT NULL, " +
                "`clientSecret` TEXT NOT NULL, `tokenType` TEXT NOT NULL, `appClientSecret` TEXT, " +
                "`tenantId` TEXT, `appClientId` TEXT, PRIMARY KEY(`id`))");

        // refreshToken is the only nullable column here, and expiresIn and issuedAt are stored as
        // integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tokens` (`tokenId` INTEGER NOT NULL, " +
                "`accessToken` TEXT NOT NULL, `refreshToken` TEXT, `expiresIn` INTEGER NOT NULL, " +
                "`issuedAt` INTEGER NOT NULL, `tokenType` TEXT NOT NULL, PRIMARY KEY(`tokenId`))");
    }
}
