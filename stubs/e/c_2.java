package e;

/** Hand-on: the renamed name of androidx.appcompat.app.AppCompatActivity. */
public abstract class c_2 extends androidx.appcompat.app.AppCompatActivity {
}
