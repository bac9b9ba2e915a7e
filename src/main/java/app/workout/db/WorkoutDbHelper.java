/*
 * Opens the app's local SQLite database "MeuTreino" at schema version 13 and keeps its tables in
 * step on fresh installs and upgrades. It also supplies one counter-and-timestamp pair per muscle
 * group. The Android framework calls onCreate when no database exists and onUpgrade when the
 * stored version is older, the first time a readable or writable database is requested.
 * getMuscleGroups reads the GrupoMuscular table into CounterPair objects. When the row count is
 * not 17, it wipes and re-seeds the table, then reads it again. The sign-in flag is captured once,
 * when the helper is built.
 */
package app.workout.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.auth.FirebaseAuth;

import counters.CounterPair;

import java.util.ArrayList;

public final class WorkoutDbHelper extends SQLiteOpenHelper {

    /**
     * The same Context handed to the superclass, which uses it to locate the database file.
     */
    public final Context context;
    /**
     * True when FirebaseAuth had a signed-in user at the moment this helper was constructed; it is
     * a snapshot, so it does not change if the user signs in or out later while this instance is
     * still in use.
     */
    public final boolean loggedIn;

    /**
     * Construction opens nothing on disk; the file is opened, and created or upgraded if needed,
     * only when getReadableDatabase or getWritableDatabase is first called.
     */
    public WorkoutDbHelper(Context c) {
        // Version 13 equals the highest "oldVersion <" threshold in onUpgrade; raising it to 14
        // needs a matching new upgrade block and the same change in onCreate, or fresh and
        // upgraded databases end up with different schemas. The null factory gives the default
        // Cursor.
        super(c, "MeuTreino", null, 13);
        this.context = c;
        this.loggedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /**
     * Runs only when no database file exists yet and builds the complete version-13 schema in one
     * pass, so each table here must equal what onUpgrade produces step by step from any older
     * version; "if not exists" makes each statement harmless if the table is already present.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {

        // Holds every TipoTreio column, including those that upgraded databases gain through the
        // version 4 and version 6 blocks.
        db.execSQL("create table if not exists TipoTreio (id integer primary key, perfil integer, nome text, ultima_data integer, dias_semana text, lembrete integer, n_exercicios integer )");
        db.execSQL("create table if not exists GrupoMuscular (id integer primary key, id_tipoTreino  integer, nome tex, taxa integer, ultima_data integer )");
        db.execSQL("create table if not exists Exercicio (id integer primary key, id_grupoMuscular integer, nome tex, n_series integer, rep1 integer, rep2 integer,rep3 integer,rep4 integer,rep5 integer, carga1 integer,carga2 integer,carga3 integer,carga4 integer,carga5 integer, id_exercicio_salvo integer,tempo_descanso integer, tipo_unidade integer, obs tex, flag_exercicio_conjugado integer )");
        db.execSQL("create table if not exists Medidas (id integer primary key, perfil integer, idade integer, ombros real, peitoral real, bracoD real, bracoE real, anteBracoD real, anteBracoE real, cintura real, quadril real, pernaD real, pernaE real, panturrilhaD real, panturrilhaE real, peso real, sexo integer, alturaA integer, alturaB integer, data integer, obs tex) ");
        db.execSQL("create table if not exists Peso (id integer primary key, perfil integer, peso real, data integer, obs tex )");
        db.execSQL("create table if not exists HistoricoDiaTreino (id integer primary key, id_diaTreino integer, data integer )");
        // Declares all 21 af columns at once, while upgraded databases reach the same 21 by
        // creating 17 in the version 5 block and adding af18 to af21 in the version 8 block.
        db.execSQL("create table if not exists ObjectAvaliacaoFisica (id integer primary key, af1 real,  af2 real,  af3 real,  af4 real,  af5 real,  af6 real,  af7 real, af8 real, af9 real, af10 real, af11 real, af12 real, af13 real, af14 real, af15 real, af16 real, af17 real, af18 real, af19 real, af20 real, af21 real )");
        db.execSQL("create table if not exists PlanoTreino (id integer primary key, nome text,  descricao text, objetivo integer, nivel integer, id_planoTreino_salvo integer )");
        // AUTOINCREMENT here and on the finished-workout history table means SQLite never reuses
        // an id from a deleted row; tables with a plain integer primary key may reuse the id of a
        // deleted highest row.
        db.execSQL("create table if not exists ExerciciosCriados (id integer primary key autoincrement, id_imagem integer, nome text,  descricao text,  stringGruposMusculares text, deletado integer )");
        db.execSQL("create table if not exists TABLE_HISTORICO_PLANOS_FINALIZADOS (id integer primary key, id_dia_salvo integer, nome text )");
        db.execSQL("create table if not exists TABLE_HISTORICO_EXERCICIOS_FINALIZADOS (id integer primary key, id_dia_salvo integer, id_exercicio_salvo integer, id_plano_finalizado integer, tipo_unidade integer, rep1 integer, rep2 integer,rep3 integer,rep4 integer,rep5 integer, carga1 integer,carga2 integer,carga3 integer,carga4 integer,carga5 integer, n_series integer)");
        db.execSQL("create table if not exists TABLE_IMAGENS (id integer primary key, url tex )");
        db.execSQL("create table if not exists TABLE_HISTORICOS_TREINOS_FINALIZADOS (id integer primary key autoincrement, id_dia_treino integer, data_treino integer, nome_treino text, tempo_execucao integer, tempo_descanso integer, observarcoes text )");

    }

    /**
     * Each block runs when the stored version is below its threshold, and the blocks run top to
     * bottom, so one call carries a database through every step it missed. Example: oldVersion 9
     * runs the blocks for 10, 11, 12 and 13, adding Exercicio.obs and flag_exercicio_conjugado,
     * TABLE_IMAGENS with ExerciciosCriados.id_imagem, and the finished-workout history table.
     * newVersion is not read. SQLiteOpenHelper runs this inside a transaction, so a throwing
     * statement rolls back the upgrade and the stored version stays unchanged.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion < 2) {
            // Columns added without a DEFAULT hold NULL in rows that existed before the upgrade.
            db.execSQL("ALTER TABLE Medidas ADD COLUMN data integer");
            db.execSQL("ALTER TABLE Medidas ADD COLUMN obs tex");
        }

        if (oldVersion < 3) {
            db.execSQL("create table if not exists Peso (id integer primary key, perfil integer, peso real, data integer, obs tex )");
        }

        // SQLite rejects ADD COLUMN for a column that already exists, so these statements must
        // only reach databases older than version 4, which the threshold ensures; moving them into
        // a later block would make upgrades throw.
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE TipoTreio ADD COLUMN ultima_data integer");
            db.execSQL("ALTER TABLE TipoTreio ADD COLUMN dias_semana text");
            db.execSQL("ALTER TABLE TipoTreio ADD COLUMN lembrete integer");

            db.execSQL("ALTER TABLE GrupoMuscular ADD COLUMN taxa integer");
            db.execSQL("ALTER TABLE GrupoMuscular ADD COLUMN ultima_data integer");

            db.execSQL("ALTER TABLE Exercicio ADD COLUMN id_exercicio_salvo integer");
            db.execSQL("create table if not exists HistoricoDiaTreino (id integer primary key, id_diaTreino integer, data integer )");
        }

        if (oldVersion < 5) {
            // Only 17 af columns are created here; the remaining four come from the version 8
            // block, so a database upgraded from version 4 ends with the same columns as a fresh
            // one.
            db.execSQL("create table if not exists ObjectAvaliacaoFisica (id integer primary key, af1 real,  af2 real,  af3 real,  af4 real,  af5 real,  af6 real,  af7 real, af8 real, af9 real, af10 real, af11 real, af12 real, af13 real, af14 real, af15 real, af16 real, af17 real )");
        }

        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE TipoTreio ADD COLUMN n_exercicios integer");
            db.execSQL("create table if not exists PlanoTreino (id integer primary key, nome text,  descricao text, objetivo integer, nivel integer, id_planoTreino_salvo integer )");
        }

        if (oldVersion < 7) {
            // Created without id_imagem, which the version 12 block adds afterwards.
            db.execSQL("create table if not exists ExerciciosCriados (id integer primary key autoincrement, nome text,  descricao text,  stringGruposMusculares text, deletado integer )");
        }

        if (oldVersion < 8) {
            // DEFAULT gives existing exercises -1 for tempo_descanso and 0 for tipo_unidade
            // instead of NULL, and later inserts on this database that omit the columns get the
            // same values.
            db.execSQL("ALTER TABLE Exercicio ADD COLUMN tempo_descanso integer default -1");
            db.execSQL("ALTER TABLE Exercicio ADD COLUMN tipo_unidade integer default 0");

            db.execSQL("ALTER TABLE ObjectAvaliacaoFisica ADD COLUMN af18 real default -1");
            db.execSQL("ALTER TABLE ObjectAvaliacaoFisica ADD COLUMN af19 real default -1");
            db.execSQL("ALTER TABLE ObjectAvaliacaoFisica ADD COLUMN af20 real default -1");
            db.execSQL("ALTER TABLE ObjectAvaliacaoFisica ADD COLUMN af21 real default -1");
        }

        if (oldVersion < 9) {
            db.execSQL("create table if not exists TABLE_HISTORICO_PLANOS_FINALIZADOS (id integer primary key, id_dia_salvo integer, nome text )");
            db.execSQL("create table if not exists TABLE_HISTORICO_EXERCICIOS_FINALIZADOS (id integer primary key, id_dia_salvo integer, id_exercicio_salvo integer, id_plano_finalizado integer, tipo_unidade integer, rep1 integer, rep2 integer,rep3 integer,rep4 integer,rep5 integer, carga1 integer,carga2 integer,carga3 integer,carga4 integer,carga5 integer, n_series integer)");
        }

        if (oldVersion < 10) {
            db.execSQL("ALTER TABLE Exercicio ADD COLUMN obs tex");
        }

        if (oldVersion < 11) {
            // Every exercise stored before this upgrade gets -1 in flag_exercicio_conjugado.
            db.execSQL("ALTER TABLE Exercicio ADD COLUMN flag_exercicio_conjugado integer default -1");
        }

        if (oldVersion < 12) {
            db.execSQL("create table if not exists TABLE_IMAGENS (id integer primary key, url tex )");
            // Created exercises already stored receive id_imagem -1 through the DEFAULT.
            db.execSQL("ALTER TABLE ExerciciosCriados ADD COLUMN id_imagem integer default -1");

        }

        if (oldVersion < 13) {
            // Last migration step; the next schema change belongs in a new "oldVersion < 14" block
            // after this one.
            db.execSQL("create table if not exists TABLE_HISTORICOS_TREINOS_FINALIZADOS (id integer primary key autoincrement, id_dia_treino integer, data_treino integer, nome_treino text, tempo_execucao integer, tempo_descanso integer, observarcoes text )");

        }

    }


    // Reads the muscle group rows; if there are not exactly 17, the table is reset
    // to 17 default rows and read again.
    public final ArrayList getMuscleGroups() {
        // Returned as a raw ArrayList that holds only CounterPair objects, one per row, in
        // whatever order SQLite yields them, since the query has no ORDER BY.
        ArrayList<CounterPair> countList = new ArrayList();

        // Columns are looked up by name, so the loop does not depend on their position in the
        // table.
        Cursor c = this.getReadableDatabase().rawQuery("SELECT * FROM GrupoMuscular", null);
        // On an empty table moveToFirst returns false and isAfterLast is already true, so the loop
        // is skipped and the list stays empty, which triggers the reset below.
        c.moveToFirst();

        while (!c.isAfterLast()) {
            int id = c.getInt(c.getColumnIndex("id"));
            int idTipoTreino = c.getInt(c.getColumnIndex("id_tipoTreino"));
            String nome = c.getString(c.getColumnIndex("nome"));
            int taxa = c.getInt(c.getColumnIndex("taxa"));
            long ultimaData = c.getLong(c.getColumnIndex("ultima_data"));

            CounterPair m = new CounterPair();
            // Only two values reach the pair: taxa becomes count and ultima_data, read as a long
            // and -1 on seeded rows, becomes timestamp.
            m.count = taxa;
            m.timestamp = ultimaData;
            countList.add(m);

            c.moveToNext();
        }
        // Closed before any write, so the read cursor is released before the table is rewritten.
        c.close();

        // Any count other than 17 causes a full reset, including 0 on first use. With 18 rows, all
        // 18 are deleted, so every stored taxa and ultima_data value is lost, not just the extra
        // row's.
        if (countList.size() != 17) {

            // Because id is a plain integer primary key, once this empties the table the re-seeded
            // rows get ids counting up again from 1.
            this.getWritableDatabase().execSQL("delete from GrupoMuscular");


            // All seeded rows share id_tipoTreino -1, taxa 0 and ultima_data -1 and differ only in
            // nome. getWritableDatabase returns the helper's cached open database, so each gMDb
            // variable refers to the same handle. Each insert is a separate write with no
            // surrounding transaction.
            SQLiteDatabase gMDb = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular = new ContentValues();
            valuesGrupoMuscular.put("id_tipoTreino", -1);
            // "_gm" + 0 yields "_gm0"; the suffix in each following insert matches its position in
            // this sequence.
            valuesGrupoMuscular.put("nome", "_gm" + 0);
            valuesGrupoMuscular.put("taxa", 0);
            valuesGrupoMuscular.put("ultima_data", -1L);
            gMDb.insert("GrupoMuscular", null, valuesGrupoMuscular);

            SQLiteDatabase gMDb1 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular1 = new ContentValues();
            valuesGrupoMuscular1.put("id_tipoTreino", -1);
            valuesGrupoMuscular1.put("nome", "_gm" + 1);
            valuesGrupoMuscular1.put("taxa", 0);
            valuesGrupoMuscular1.put("ultima_data", -1L);
            gMDb1.insert("GrupoMuscular", null, valuesGrupoMuscular1);

            SQLiteDatabase gMDb2 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular2 = new ContentValues();
            valuesGrupoMuscular2.put("id_tipoTreino", -1);
            valuesGrupoMuscular2.put("nome", "_gm" + 2);
            valuesGrupoMuscular2.put("taxa", 0);
            valuesGrupoMuscular2.put("ultima_data", -1L);
            gMDb2.insert("GrupoMuscular", null, valuesGrupoMuscular2);

            SQLiteDatabase gMDb3 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular3 = new ContentValues();
            valuesGrupoMuscular3.put("id_tipoTreino", -1);
            valuesGrupoMuscular3.put("nome", "_gm" + 3);
            valuesGrupoMuscular3.put("taxa", 0);
            valuesGrupoMuscular3.put("ultima_data", -1L);
            gMDb3.insert("GrupoMuscular", null, valuesGrupoMuscular3);

            SQLiteDatabase gMDb4 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular4 = new ContentValues();
            valuesGrupoMuscular4.put("id_tipoTreino", -1);
            valuesGrupoMuscular4.put("nome", "_gm" + 4);
            valuesGrupoMuscular4.put("taxa", 0);
            valuesGrupoMuscular4.put("ultima_data", -1L);
            gMDb4.insert("GrupoMuscular", null, valuesGrupoMuscular4);

            SQLiteDatabase gMDb5 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular5 = new ContentValues();
            valuesGrupoMuscular5.put("id_tipoTreino", -1);
            valuesGrupoMuscular5.put("nome", "_gm" + 5);
            valuesGrupoMuscular5.put("taxa", 0);
            valuesGrupoMuscular5.put("ultima_data", -1L);
            gMDb5.insert("GrupoMuscular", null, valuesGrupoMuscular5);

            SQLiteDatabase gMDb6 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular6 = new ContentValues();
            valuesGrupoMuscular6.put("id_tipoTreino", -1);
            valuesGrupoMuscular6.put("nome", "_gm" + 6);
            valuesGrupoMuscular6.put("taxa", 0);
            valuesGrupoMuscular6.put("ultima_data", -1L);
            gMDb6.insert("GrupoMuscular", null, valuesGrupoMuscular6);

            SQLiteDatabase gMDb7 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular7 = new ContentValues();
            valuesGrupoMuscular7.put("id_tipoTreino", -1);
            valuesGrupoMuscular7.put("nome", "_gm" + 7);
            valuesGrupoMuscular7.put("taxa", 0);
            valuesGrupoMuscular7.put("ultima_data", -1L);
            gMDb7.insert("GrupoMuscular", null, valuesGrupoMuscular7);

            SQLiteDatabase gMDb8 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular8 = new ContentValues();
            valuesGrupoMuscular8.put("id_tipoTreino", -1);
            // Ninth insert, "_gm8"; the sequence reaches seventeen rows because numbering starts
            // at 0.
            valuesGrupoMuscular8.put("nome", "_gm" + 8);
            valuesGrupoMuscular8.put("taxa", 0);
            valuesGrupoMuscular8.put("ultima_data", -1L);
            gMDb8.insert("GrupoMuscular", null, valuesGrupoMuscular8);

            SQLiteDatabase gMDb9 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular9 = new ContentValues();
            valuesGrupoMuscular9.put("id_tipoTreino", -1);
            valuesGrupoMuscular9.put("nome", "_gm" + 9);
            valuesGrupoMuscular9.put("taxa", 0);
            valuesGrupoMuscular9.put("ultima_data", -1L);
            gMDb9.insert("GrupoMuscular", null, valuesGrupoMuscular9);

            SQLiteDatabase gMDb10 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular10 = new ContentValues();
            valuesGrupoMuscular10.put("id_tipoTreino", -1);
            valuesGrupoMuscular10.put("nome", "_gm" + 10);
            valuesGrupoMuscular10.put("taxa", 0);
            valuesGrupoMuscular10.put("ultima_data", -1L);
            gMDb10.insert("GrupoMuscular", null, valuesGrupoMuscular10);

            SQLiteDatabase gMDb11 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular11 = new ContentValues();
            valuesGrupoMuscular11.put("id_tipoTreino", -1);
            valuesGrupoMuscular11.put("nome", "_gm" + 11);
            valuesGrupoMuscular11.put("taxa", 0);
            valuesGrupoMuscular11.put("ultima_data", -1L);
            gMDb11.insert("GrupoMuscular", null, valuesGrupoMuscular11);

            SQLiteDatabase gMDb12 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular12 = new ContentValues();
            valuesGrupoMuscular12.put("id_tipoTreino", -1);
            valuesGrupoMuscular12.put("nome", "_gm" + 12);
            valuesGrupoMuscular12.put("taxa", 0);
            valuesGrupoMuscular12.put("ultima_data", -1L);
            gMDb12.insert("GrupoMuscular", null, valuesGrupoMuscular12);

            SQLiteDatabase gMDb13 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular13 = new ContentValues();
            valuesGrupoMuscular13.put("id_tipoTreino", -1);
            valuesGrupoMuscular13.put("nome", "_gm" + 13);
            valuesGrupoMuscular13.put("taxa", 0);
            valuesGrupoMuscular13.put("ultima_data", -1L);
            gMDb13.insert("GrupoMuscular", null, valuesGrupoMuscular13);

            SQLiteDatabase gMDb14 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular14 = new ContentValues();
            valuesGrupoMuscular14.put("id_tipoTreino", -1);
            valuesGrupoMuscular14.put("nome", "_gm" + 14);
            valuesGrupoMuscular14.put("taxa", 0);
            valuesGrupoMuscular14.put("ultima_data", -1L);
            gMDb14.insert("GrupoMuscular", null, valuesGrupoMuscular14);

            SQLiteDatabase gMDb15 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular15 = new ContentValues();
            valuesGrupoMuscular15.put("id_tipoTreino", -1);
            valuesGrupoMuscular15.put("nome", "_gm" + 15);
            valuesGrupoMuscular15.put("taxa", 0);
            valuesGrupoMuscular15.put("ultima_data", -1L);
            gMDb15.insert("GrupoMuscular", null, valuesGrupoMuscular15);

            // Final insert, "_gm16", which brings the table to 17 rows, the count the check above
            // requires.
            SQLiteDatabase gMDb16 = this.getWritableDatabase();
            ContentValues valuesGrupoMuscular16 = new ContentValues();
            valuesGrupoMuscular16.put("id_tipoTreino", -1);
            valuesGrupoMuscular16.put("nome", "_gm" + 16);
            valuesGrupoMuscular16.put("taxa", 0);
            valuesGrupoMuscular16.put("ultima_data", -1L);
            gMDb16.insert("GrupoMuscular", null, valuesGrupoMuscular16);

            // Re-reading instead of building the list by hand returns what was actually stored:
            // after all 17 inserts the second call sees 17 rows and returns 17 pairs, each with
            // count 0 and timestamp -1. If the count still is not 17, the method resets the table
            // and calls itself again.
            return getMuscleGroups();

        }
        // Reached only when the table held exactly 17 rows, so the list is returned as read and
        // nothing is written.
        return countList;
    }
}
