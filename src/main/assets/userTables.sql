-- The player's own tables (UserDataTablesDbHelper: userTables.mp3), empty on the first start.
CREATE TABLE `pendingdownloads` (`pendingdownloadid` INTEGER PRIMARY KEY AUTOINCREMENT, `urlTail` VARCHAR, `subFolderName` VARCHAR, `finalFileName` VARCHAR, `minLevel` INTEGER, `updateTime` BIGINT);
CREATE TABLE `planpurchasetransactions` (`purchaseToken` VARCHAR PRIMARY KEY, `planId` VARCHAR, `productId` VARCHAR, `isConsumed` BOOLEAN, `isProcessed` BOOLEAN, `packageName` VARCHAR, `developerPayload` VARCHAR, `signature` VARCHAR, `startTime` BIGINT, `endTime` BIGINT);
