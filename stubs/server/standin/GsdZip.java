package standin;

import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Server stand-in (test scope): the number-location download http://downloads.example/gsd.zip.
 * Builds gsd.db (table gsd: qh, haoduan, sheng, shi, yys) from data/gsd.txt, one number prefix a
 * line "haoduan,qh,sheng,shi,yys" (yys 1电信 2移动 3联通 4虚拟), and answers it zipped.
 */
class GsdZip implements StandInServer.Route {

	public Object answer(StandInServer.Req q) throws Exception {
		File db = File.createTempFile("gsd", ".db");
		db.delete();
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(db, null);
		d.execSQL("CREATE TABLE gsd (qh TEXT, haoduan TEXT, sheng TEXT, shi TEXT, yys INTEGER)");
		for (String line : StandInServer.data("gsd.txt").split("\n")) {
			String[] f = line.trim().split(",");
			if (f.length == 5) d.execSQL("INSERT INTO gsd (haoduan, qh, sheng, shi, yys) VALUES (?,?,?,?,?)", f);
		}
		d.setVersion(1);
		d.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("gsd.db"));
		zip.write(Files.readAllBytes(db.toPath()));
		zip.close();
		SQLiteDatabase.deleteDatabase(db);
		return out.toByteArray();
	}
}
