/*
 * Runs a customer's chat screen on top of Firebase Realtime Database. onCreate stores the session
 * customer under "Users", queries "Chats" for messages whose chatId equals that customer's id, and
 * feeds them to a ChatRecyclerAdapter. The adapter starts listening in onCreate and stops in
 * onDestroy. Most UI behaviour is handed to handler objects built with this activity, and its
 * public fields such as filePaths, hasText and pendingPath are reachable by them. Picker and
 * camera results reset filePaths and end in a confirmation dialog whose Send action belongs to
 * SendImagesClickListener.
 */
package com.renrorel.uboayecosmetic.activity.chat.activity

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.esafirm.imagepicker.model.Image
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.renrorel.uboayecosmetic.R
import com.renrorel.uboayecosmetic.activity.chat.adapter.ChatRecyclerAdapter
import com.renrorel.uboayecosmetic.model.Customer
import com.renrorel.uboayecosmetic.model.FriendlyMessage

import app.chat.handlers.BackPressClickListener
import app.chat.handlers.CameraClickListener
import app.chat.handlers.ChatAttachmentClickListener
import app.chat.handlers.DismissDialogListener
import app.chat.handlers.GlobalLayoutListener
import app.chat.handlers.HideKeyboardOnTouchListener
import app.chat.handlers.MessageInputWatcher
import app.chat.handlers.MessageParser
import app.chat.handlers.PermissionDialogClickListener
import app.chat.handlers.ScrollToNewMessageObserver
import app.store.core.ui.chat.handlers.SendButtonClickListener
import app.chat.handlers.SendImagesClickListener
import app.util2.Session
import app.common.view.extensions.hide
import app.common.view.extensions.show
import app.common.view.extensions.toast
import app.events.base.chat.data.callbacks.MessagesLoadedListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

class ChattingActivity : AppCompatActivity(), MessagesLoadedListener {

    lateinit var mSendButton: ImageView

    /**
     * Assigned in onCreate; every later use force-unwraps it with !!, so those calls assume
     * onCreate has already run.
     */
    @JvmField var mFirebaseDatabaseReference: DatabaseReference? = null
    lateinit var mFirebaseAdapter: ChatRecyclerAdapter
    lateinit var mMessageRecyclerView: RecyclerView
    lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mProgressBar: ProgressBar
    lateinit var mMessageEditText: EditText
    lateinit var mAddMessageFile: ImageView
    lateinit var mAddMessageImage: ImageView
    lateinit var mAddMessageCamera: ImageView

    lateinit var txtNoData: TextView
    lateinit var customer: Customer
    lateinit var progressDialog: ProgressDialog
    /**
     * Replaced with a new empty list on each successful picker or camera result, so paths from an
     * earlier result are not carried into the next dialog.
     */
    lateinit var filePaths: MutableList<String>
    @JvmField var hasText: Boolean = false
    /**
     * Matched against requestCode in onActivityResult to pick the camera branch, just as
     * REQUEST_CODE_PICKER selects the gallery branch.
     */
    val REQUEST_CODE_CAMERA = 23
    var pendingPath = ""
    @JvmField var imageDirectory = ""
    @JvmField var imageFileName = ""

    val REQUEST_CODE_PICKER = 11
    var pendingText = ""

    private val okHttpClient = OkHttpClient()

    companion object {
        val REQUEST_CODE_PICKER_SOMETHING = 0
    }


    /**
     * The dialog is not cancelable, so back or an outside tap cannot close it and the user must
     * choose Send or Cancel. Cancel uses the shared DismissDialogListener instance, while Send
     * gets a listener holding this activity.
     */
    private fun showSendPhotosDialog() {
        val builder = AlertDialog.Builder(this, R.style.customizedAlert)
        builder.setCancelable(false)
        builder.setMessage("Send photos to admin..                    ")
        builder.setPositiveButton("Send", SendImagesClickListener(this))
        builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE)

        builder.show()

    }

    /**
     * Called through MessagesLoadedListener, since the activity itself is handed to the adapter.
     * It hides the progress bar and, when the query returned zero items, shows the no-data text
     * and pushes an "Admin" greeting carrying customer.id under a new key in "Chats". With one or
     * more items, the no-data text is hidden instead.
     */
    override fun onMessagesLoaded() {
        mProgressBar.hide()
        if (mFirebaseAdapter.itemCount == 0) {
            txtNoData.show()
            val friendlyMessage = FriendlyMessage(
                null,
                "Hello! Thank you for chatting.\n" +
                        "This is UBA Admin. I promise to take good care of you!",
                null,
                true,
                customer.id,
                null,
                "Admin"
            )
            mFirebaseDatabaseReference!!.child("Chats").push().setValue(friendlyMessage)
        } else
            txtNoData.hide()

    }

    /**
     * A result reaches a branch only with RESULT_OK; the picker branch also needs non-null data.
     * Everything else shows the something_wrong toast. For example, backing out of the camera
     * returns RESULT_CANCELED with code 23, which falls through to that toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICKER && resultCode == Activity.RESULT_OK && data != null) {
            // Reads the picked images from the "selectedImages" extra; the cast to
            // ArrayList<Image> is unchecked.
            val photos = data.getParcelableArrayListExtra<Parcelable>("selectedImages") as ArrayList<Image>
            // The list is created before the coroutine starts, so the coroutine only appends to a
            // fresh list.
            filePaths = mutableListOf()
            // Collect the picked paths off the main thread, then ask for confirmation on it
            GlobalScope.launch(Dispatchers.Default) {
                photos.forEach {
                    filePaths.add(it.path)
                }
                withContext(Dispatchers.Main) {
                    showSendPhotosDialog()
                }
            }

        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Here filePaths is left empty, and nothing is read from data before the dialog
            // appears.
            filePaths = mutableListOf()
            showSendPhotosDialog()
        } else
            toast(getString(R.string.something_wrong))

    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatting)

        // Set first because the "Users" write and the "Chats" query below both force-unwrap it.
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference
        // userId must be loaded before the adapter is built, since the adapter receives
        // it as a value at construction.
        val userId = Session.INSTANCE.userId
        // The customer's id serves as both the "Users" key and the chatId filter value, so it must
        // be loaded before either is built.
        customer = Session.INSTANCE.savedCustomer
        Log.i("customerid", customer.id);
        val imgBack: ImageView = findViewById(R.id.img_back)
        imgBack.setOnClickListener(
            BackPressClickListener(
                this
            )
        )
        progressDialog = ProgressDialog(this).apply {
            setMessage("Please wait..")
            setCancelable(false)
        }
        mProgressBar = findViewById(R.id.progressBar)
        val txtName: TextView = findViewById(R.id.txt_name)
        txtNoData = findViewById(R.id.txt_noData)
        mMessageRecyclerView =
            findViewById(R.id.messageRecyclerView)
        mMessageRecyclerView.apply {
            hasFixedSize()
        }
        mLinearLayoutManager = LinearLayoutManager(this).apply {
            // stackFromEnd fills the list from the bottom, so the newest messages are visible when
            // the screen opens.
            stackFromEnd = true
        }

        mMessageRecyclerView.layoutManager = mLinearLayoutManager

        // Writes the whole customer object to Users/<id>, replacing whatever was stored there,
        // each time the screen is created.
        mFirebaseDatabaseReference!!.child("Users").child(customer.id).setValue(customer)


        val parser = MessageParser.INSTANCE
        // Ordering by chatId with equalTo keeps only messages whose chatId child equals
        // customer.id.
        val messagesRef = mFirebaseDatabaseReference!!.child("Chats").orderByChild("chatId").equalTo(customer.id)
        // The parser turns each matching snapshot into a FriendlyMessage for the adapter.
        val recyclerOptions = FirebaseRecyclerOptions.Builder<FriendlyMessage>()
            .setQuery(messagesRef, parser).build()

        // this is passed twice: once as the context and once in the listener position, which the
        // activity fills by implementing MessagesLoadedListener.
        mFirebaseAdapter = ChatRecyclerAdapter(
            recyclerOptions,
            this, userId, this
        )

        // Registered before startListening, so the observer is in place before the first batch of
        // data arrives.
        mFirebaseAdapter.registerAdapterDataObserver(
            ScrollToNewMessageObserver(
                this
            )
        )
        mMessageRecyclerView.adapter = mFirebaseAdapter
        // Paired with stopListening in onDestroy; after this call, changes to the matching "Chats"
        // entries reach the list.
        mFirebaseAdapter.startListening()

        mAddMessageImage = findViewById(R.id.addMessageImage)
        mAddMessageFile = findViewById(R.id.addMessageFile)
        mAddMessageCamera = findViewById(R.id.addMessageCamera)

        //listen text change
        mMessageEditText = findViewById(R.id.messageEditText)
        mMessageEditText.addTextChangedListener(
            MessageInputWatcher(
                this
            )
        )
        mMessageEditText.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                this
            )
        )

        mMessageRecyclerView.setOnTouchListener(
            HideKeyboardOnTouchListener(
                this
            )
        )
        mSendButton = findViewById(R.id.sendButton)
        mSendButton.setOnClickListener(
            SendButtonClickListener(
                this
            )
        )

        mAddMessageImage.setOnClickListener(
            ChatAttachmentClickListener(
                this
            )
        )

        mAddMessageCamera.setOnClickListener(
            CameraClickListener(
                this
            )
        )

    }

    /**
     * Handles only Session.PERMISSION_REQUEST_CODE and needs all of grantResults[0] through [3] to
     * be granted. For example, [GRANTED, DENIED, GRANTED, GRANTED] is not all granted, so on API
     * 23 and above it asks whether to show a WRITE_EXTERNAL_STORAGE rationale. The full-grant case
     * only logs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == Session.PERMISSION_REQUEST_CODE) {
            if (grantResults.size > 1) {
                val firstGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val secondGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val thirdGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED
                val fourthGranted = grantResults[3] == PackageManager.PERMISSION_GRANTED
                if (firstGranted && secondGranted && thirdGranted && fourthGranted) {
                    Log.i("mypermission", "granted")

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The rationale dialog appears only when the system says to show one. Its OK
                    // button goes to PermissionDialogClickListener, and Cancel has no listener, so
                    // it just closes the dialog.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        val message = getString(R.string.need_permission)
                        val listener = PermissionDialogClickListener(this)
                        val builder = AlertDialog.Builder(this, R.style.customizedAlert)
                        builder.setMessage(message)
                        builder.setPositiveButton("OK", listener)
                        builder.setNegativeButton("Cancel", null)
                        builder.create().show()

                    }
                }
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Stops the Firebase listener started in onCreate so the adapter no longer receives
        // updates for a destroyed screen.
        mFirebaseAdapter.stopListening()
    }

}
