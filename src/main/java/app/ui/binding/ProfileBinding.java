/*
 * Holds the fifteen views of a screen that combines name, email, phone and bio text with a message
 * list, an input bar and a send button, all assigned once in the constructor. The root is a
 * ConstraintLayout, and getRoot returns it as a plain View for ViewProvider callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.valtanix.myrealme.R;

public final class ProfileBinding implements ViewProvider {
  public final ConstraintLayout rootView;

  public final ImageView avatarView;

  public final ImageButton backButton;

  public final TextView bioView;

  public final TextView emailView;

  public final LinearLayout inputBar;

  public final EditText messageInput;

  public final RecyclerView messageList;

  public final TextView nameView;

  public final TextView phoneView;

  /**
   * Kept beside avatarView: photoView is the ShapeableImageView and avatarView a plain ImageView,
   * so the two are told apart by type.
   */
  public final ShapeableImageView photoView;

  public final ProgressBar progressBar;

  public final ImageButton sendButton;

  public final TextView statusView;

  public final TextView titleView;

  /**
   * Of the six TextView arguments, title and status come early and name, email, phone and bio come
   * last, in that order; position, not name, decides which field each one lands in.
   */
  public ProfileBinding(ConstraintLayout rootView, ImageButton backButton,
      TextView titleView, ImageButton sendButton, TextView statusView,
      RecyclerView messageList, LinearLayout inputBar,
      EditText messageInput, ImageView avatarView,
      ShapeableImageView photoView, ProgressBar progressBar,
      TextView nameView, TextView emailView, TextView phoneView,
      TextView bioView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.sendButton = sendButton;
    this.statusView = statusView;
    this.messageList = messageList;
    this.inputBar = inputBar;
    this.messageInput = messageInput;
    this.avatarView = avatarView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.nameView = nameView;
    this.emailView = emailView;
    this.phoneView = phoneView;
    this.bioView = bioView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  // Inflates the post comments screen's layout and binds its views by id.
  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ProfileBinding((ConstraintLayout) root, root.findViewById(R.id.postCommentsBack),
        root.findViewById(R.id.postCommentsTitle), root.findViewById(R.id.postCommentsSend),
        root.findViewById(R.id.postCommentsCount), root.findViewById(R.id.postCommentsList),
        root.findViewById(R.id.postCommentsInputBar), root.findViewById(R.id.postCommentsInput),
        root.findViewById(R.id.postCommentsUserAvatar), root.findViewById(R.id.postCommentsAuthorAvatar),
        root.findViewById(R.id.postCommentsProgress), root.findViewById(R.id.postCommentsAuthor),
        root.findViewById(R.id.postCommentsAuthorLetter), root.findViewById(R.id.postCommentsEmpty),
        root.findViewById(R.id.postCommentsContent));
  }
}
